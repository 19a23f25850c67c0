/*
 * Draws one practise frame on the PractiseWriteView surface from a background thread: white
 * background, progress label, a square grid with diagonal and centre dashed guides, and the
 * current character on top. All coordinates and paints come from the view's package fields, which
 * its initGrid computes.
 */
package com.sj.imitate.ui;

import android.graphics.Canvas;
import android.graphics.Color;

final class PractiseDrawRunnable implements Runnable {

	private PractiseWriteView view;

	PractiseDrawRunnable(PractiseWriteView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		Canvas canvas = null;
		String word = PractiseActivity.getCurrentChar();

		// A null current character falls back to the same character initGrid sizes the grid by, so
		// the glyph still fits the cell.
		if (word == null) {
			word = "字";
		}

		// lockCanvas returns null while the surface is not ready, so this keeps retrying until a
		// canvas is available.
		while (canvas == null) {
			canvas = view.holder.lockCanvas();
		}

		canvas.drawColor(Color.WHITE);
		canvas.drawText(PractiseActivity.getProgressLabel(view.getContext()), 25, 35, view.infoPaint);

		float textWidth = view.measureText(word);

		// around
		canvas.drawLine(view.leftTopX, view.leftTopY, view.rightTopX, view.rightTopY, view.gridPaint);
		canvas.drawLine(view.leftTopX, view.leftTopY, view.leftBottomX, view.leftBottomY, view.gridPaint);
		canvas.drawLine(view.rightTopX, view.rightTopY, view.rightBottomX, view.rightBottomY, view.gridPaint);
		canvas.drawLine(view.rightBottomX, view.rightBottomY, view.leftBottomX, view.leftBottomY, view.gridPaint);

		// dash lines
		canvas.drawLine(view.leftTopX, view.leftTopY, view.rightBottomX, view.rightBottomY, view.dashPaint);
		canvas.drawLine(view.rightTopX, view.rightTopY, view.leftBottomX, view.leftBottomY, view.dashPaint);

		// Horizontal midline, halfway down the left and right edges.
		canvas.drawLine(view.leftTopX, view.leftTopY + (view.leftBottomY - view.leftTopY) / 2, view.rightTopX, view.rightTopY
				+ (view.rightBottomY - view.rightTopY) / 2, view.dashPaint);
		// Vertical midline, halfway along the top and bottom edges.
		canvas.drawLine(view.leftTopX + (view.rightTopX - view.leftTopX) / 2, view.leftTopY, view.leftBottomX
				+ (view.rightBottomX - view.leftBottomX) / 2, view.leftBottomY, view.dashPaint);

		canvas.drawText(word, view.textX, view.textY, view.textPaint);

		view.holder.unlockCanvasAndPost(canvas);
	}
}
