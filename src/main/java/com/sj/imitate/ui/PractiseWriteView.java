/*
 * SurfaceView that shows one character large inside a grid for copying. The constructor sizes the
 * text from the screen dimensions, sets up the paints and computes the grid corners around one
 * character cell; loadFont swaps the typeface and recomputes them. Each surface creation or redraw
 * starts a thread running PractiseDrawRunnable, which reads these package fields, and destroying
 * the surface saves the position through RecordStore.
 */
package com.sj.imitate.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sj.imitate.record.RecordStore;

public class PractiseWriteView extends SurfaceView implements SurfaceHolder.Callback {

	// text paint
	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// grid paint
	Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// grid paint as dash line
	Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Dashes alternate 5 on and 5 off, starting 1 unit into the pattern.
	 */
	private PathEffect dashEffect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);

	// message paint
	Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int textSize;

	int textX;// text string x
	int textY;// text string y-baseline

	/**
	 * Grid corners, set by initGrid from textX, textY and the font metrics, and drawn by
	 * PractiseDrawRunnable.
	 */
	float leftTopX;
	float leftTopY;

	float rightTopX;
	float rightTopY;

	float leftBottomX;
	float leftBottomY;

	float rightBottomX;
	float rightBottomY;

	private Typeface typeface;

	SurfaceHolder holder;

	public PractiseWriteView(Context context, AttributeSet attrs) {
		super(context, attrs);

		Thread.setDefaultUncaughtExceptionHandler(new LoggingExceptionHandler(this));

		int screenHeight = PractiseActivity.getScreenHeight();
		int screenWidth = PractiseActivity.getScreenWidth();

		// initialize text paint
		textSize = screenWidth * 3 / 4;
		// Example for a 720x1280 screen: size 540, x 90, baseline 640, so a glyph as wide as the
		// size spans 90 to 630, leaving equal margins.
		textX = screenWidth / 8;
		textY = screenHeight / 2;

		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/gb2313.ttf");

		textPaint.setTextSize(textSize);
		textPaint.setColor(0xFFEB8B75);
		textPaint.setTypeface(typeface);

		// initialize grid paint
		gridPaint.setStrokeWidth(1);
		gridPaint.setColor(0xFFFF0000);

		// initialize dash grid paint
		dashPaint.setStrokeWidth(1);
		dashPaint.setStyle(Paint.Style.STROKE);
		dashPaint.setColor(0xFFFF0000);
		dashPaint.setPathEffect(dashEffect);

		// initialize info paint
		infoPaint.setStrokeWidth(1);
		infoPaint.setColor(Color.BLACK);
		infoPaint.setTextSize(25);

		// Must follow setTextSize and setTypeface, since the grid is measured with textPaint.
		initGrid();

		this.holder = getHolder();
		// call back
		holder.addCallback(this);
	}

	final float measureText(String string) {
		return textPaint.measureText(string);
	}

	private void initGrid() {
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// grid left top
		leftTopX = textX;
		// metrics.top is negative and metrics.bottom positive, so the grid spans from above the
		// baseline to below it.
		leftTopY = textY + metrics.top;

		// grid right top
		rightTopX = textX + measureText("字");
		rightTopY = leftTopY;

		// grid left bottom
		leftBottomX = leftTopX;
		leftBottomY = textY + metrics.bottom;

		// grid right bottom
		rightBottomX = rightTopX;
		rightBottomY = leftBottomY;
	}

	public final void redraw() {
		surfaceCreated(holder);
	}

	public final void loadFont(Context context, String fontname) {
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontname);
		textPaint.setTypeface(typeface);

		// Grid width depends on the new glyph width, so the corners are recomputed; nothing is
		// drawn until redraw is called.
		initGrid();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		new Thread(new PractiseDrawRunnable(this)).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		RecordStore.save(getContext(), PractiseActivity.getFontLibSelection(), PractiseActivity.getCurrentIndex());
	}

}
