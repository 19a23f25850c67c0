/*
 * A click listener that also collects style items and holds one listener that is told which item
 * was picked.
 */
package widget.popup;

import android.view.View;

/**
 * A gallery of styles that a click on its button shows and hides.
 */
public interface StyleGallery extends View.OnClickListener {

	void addItem(StyleItem item);

	void setStyleSelectListener(StyleSelectListener listener);
}
