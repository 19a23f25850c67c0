/*
 * From the practise screen, a click starts FontLibActivity with no extras and without finishing
 * PractiseActivity.
 */
package com.sj.imitate.ui;

import android.content.Intent;
import android.view.View;

final class FontLibOpenListener implements View.OnClickListener {

	private PractiseActivity activity;

	FontLibOpenListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, FontLibActivity.class);
		activity.startActivity(intent);
	}
}
