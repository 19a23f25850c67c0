/*
 * Starts PractiseActivity for the font library shown in FontLibContentActivity, passing its
 * fontLibSelection as font_lib_selection, then finishes the content screen.
 */
package com.sj.imitate.ui;

import android.content.Intent;
import android.view.View;

final class PractiseStartListener implements View.OnClickListener {

	private FontLibContentActivity activity;

	PractiseStartListener(FontLibContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PractiseActivity.class);
		intent.putExtra("font_lib_selection", activity.fontLibSelection);
		activity.startActivity(intent);
		activity.finish();
	}
}
