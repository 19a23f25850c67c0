/*
 * Closes the given activity on any click; the clicked view is not consulted and the activity
 * reference is fixed at construction.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {

	private final Activity activity;

	ActivityFinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
