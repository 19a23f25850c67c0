/*
 * A vertical column, centred horizontally, with a preview image above a caption and eight pixels
 * of padding on every side.
 */
package widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One style of the gallery: its preview image above its name.
 */
public class StyleItem extends LinearLayout {

	/**
	 * image is a drawable resource id and text is a string resource id; both are resolved here, at
	 * construction.
	 */
	public StyleItem(Context context, int image, int text) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setPadding(8, 8, 8, 8);

		ImageView imageView = new ImageView(context);
		imageView.setImageResource(image);
		addView(imageView);

		TextView textView = new TextView(context);
		textView.setText(text);
		addView(textView);
	}
}
