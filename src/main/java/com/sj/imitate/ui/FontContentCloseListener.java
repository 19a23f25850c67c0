/*
 * Finishes the FontLibContentActivity it was built with whenever the attached view is clicked.
 */
package com.sj.imitate.ui;

import android.view.View;

final class FontContentCloseListener implements View.OnClickListener {

	private FontLibContentActivity activity;

	FontContentCloseListener(FontLibContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
