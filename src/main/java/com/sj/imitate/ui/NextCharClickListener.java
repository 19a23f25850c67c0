/*
 * On a click, calls nextChar on the practice screen it holds to move to the following character.
 */
package com.sj.imitate.ui;

import android.view.View;

final class NextCharClickListener implements View.OnClickListener {

	private PractiseActivity activity;

	NextCharClickListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.nextChar();
	}
}
