/*
 * List adapter for the font library screen: each entry of activity.fontLibs is a map whose
 * left_view, middle_view and right_view values name drawables, shown as up to three clickable
 * icons per row. A row is inflated once and its ImageViews cached in a FontLibViewHolder set as
 * the view tag, then reused through convertView. Clicking an icon opens the content screen for
 * that entry's name through FontLibItemClickListener.
 */
package com.sj.imitate.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sj.imitate.R;

import java.util.Map;

final class FontLibAdapter extends BaseAdapter {

	/**
	 * Package-visible so FontLibItemClickListener can start activities from it; fontLibs is read
	 * on every call, so the count follows the current list size.
	 */
	FontLibActivity activity;

	FontLibAdapter(FontLibActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.fontLibs.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.fontLibs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Unchecked cast: every list entry must be a Map<String, Object>, or this throws
		// ClassCastException.
		Map<String, Object> item = (Map<String, Object>) getItem(position);
		FontLibViewHolder holder = null;
		View view = convertView;

		if (item != null) {
			if (convertView == null) {
				holder = new FontLibViewHolder(this);
				view = LayoutInflater.from(activity).inflate(R.layout.fontlib_item, null);

				holder.iconLeft = (ImageView) view.findViewById(R.id.leftImageView);
				holder.iconMiddle = (ImageView) view.findViewById(R.id.middleImageView);
				holder.iconRight = (ImageView) view.findViewById(R.id.rightImageView);

				view.setTag(holder);
			} else {
				holder = (FontLibViewHolder) convertView.getTag();
				view = convertView;
			}

			if (view != null) {

				Resources res = activity.getResources();
				String packageName = activity.getApplicationInfo().packageName;

				Object v_left = item.get("left_view");
				Object v_middle = item.get("middle_view");
				Object v_right = item.get("right_view");

				if (v_left != null) {
					// getIdentifier looks the drawable up by the entry's string name within this
					// app's package; an unknown name returns 0.
					int img_resId = res.getIdentifier(v_left.toString(), "drawable", packageName);
					holder.iconLeft.setImageResource(img_resId);
					// A new listener is made on every getView call; it keeps the raw entry value
					// and converts it to a string only when clicked.
					holder.iconLeft.setOnClickListener(new FontLibItemClickListener(this, v_left));
				}

				if (v_middle != null) {
					int img_resId = res.getIdentifier(v_middle.toString(), "drawable", packageName);
					holder.iconMiddle.setImageResource(img_resId);
					holder.iconMiddle.setOnClickListener(new FontLibItemClickListener(this, v_middle));
				}

				if (v_right != null) {
					int img_resId = res.getIdentifier(v_right.toString(), "drawable", packageName);
					holder.iconRight.setImageResource(img_resId);
					holder.iconRight.setOnClickListener(new FontLibItemClickListener(this, v_right));
				}
			}
		}
		return view;
	}
}
