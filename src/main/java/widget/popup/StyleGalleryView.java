/*
 * Puts its items in a horizontal row inside itself, then wraps itself in a focusable, full-width
 * popup, so the view is on screen only while the popup shows. Each item gets a listener that is
 * bound to its position when it is added.
 */
package widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Shows its items in a row, in the order added, in a popup at the clicked view. A tap on an item
 * hides the popup and tells the listener the item's position.
 */
public class StyleGalleryView extends HorizontalScrollView implements StyleGallery {

	private final LinearLayout itemsLayout;
	private final PopupWindow popup;
	private StyleSelectListener listener;

	public StyleGalleryView(Context context) {
		super(context);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(itemsLayout);

		// The final true makes the popup focusable, so it takes touch and key focus while it
		// shows.
		popup = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a tap outside the popup hide it.
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	@Override
	public void addItem(StyleItem item) {
		// The position is the child count before the add, so the first item is 0 and the third is
		// 2. Items are never removed, so positions stay fixed.
		item.setOnClickListener(new ItemClickListener(itemsLayout.getChildCount()));
		itemsLayout.addView(item);
	}

	@Override
	public void setStyleSelectListener(StyleSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The same button both opens and closes the gallery.
		if (popup.isShowing()) {
			popup.dismiss();
		} else {
			popup.showAsDropDown(v);
		}
	}

	private final class ItemClickListener implements View.OnClickListener {

		private final int position;

		ItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The popup is dismissed before the callback, so the listener finds it already closed.
			// With no listener set, a tap only closes the popup.
			popup.dismiss();
			if (listener != null) {
				listener.onSelect(position);
			}
		}
	}
}
