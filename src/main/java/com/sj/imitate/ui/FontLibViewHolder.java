/*
 * Caches a font library row's three icon views so reused rows skip findViewById.
 */
package com.sj.imitate.ui;

import android.widget.ImageView;

final class FontLibViewHolder {
	public ImageView iconLeft;
	public ImageView iconMiddle;
	public ImageView iconRight;

	FontLibViewHolder(FontLibAdapter adapter) {
	}
}
