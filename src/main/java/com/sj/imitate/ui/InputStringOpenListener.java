/*
 * Opens the InputString screen from the practise screen with no extras, leaving PractiseActivity
 * unfinished.
 */
package com.sj.imitate.ui;

import android.content.Intent;
import android.view.View;

final class InputStringOpenListener implements View.OnClickListener {

	private PractiseActivity activity;

	InputStringOpenListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, InputString.class);
		activity.startActivity(intent);
	}
}
