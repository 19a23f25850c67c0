/*
 * Finishes the FontLibActivity it holds whenever the attached view is clicked.
 */
package com.sj.imitate.ui;

import android.view.View;

final class FontLibCloseListener implements View.OnClickListener {

	private FontLibActivity activity;

	FontLibCloseListener(FontLibActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
