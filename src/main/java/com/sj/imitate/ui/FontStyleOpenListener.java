/*
 * Relays a click to the practice screen's fontStyleGallery, which is read at click time rather
 * than when the listener is built.
 */
package com.sj.imitate.ui;

import android.view.View;

final class FontStyleOpenListener implements View.OnClickListener {

	private PractiseActivity activity;

	FontStyleOpenListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.fontStyleGallery.onClick(v);
	}
}
