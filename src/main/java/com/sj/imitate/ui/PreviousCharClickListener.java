/*
 * On a click, calls previousChar on the practice screen it holds to move back one character.
 */
package com.sj.imitate.ui;

import android.view.View;

final class PreviousCharClickListener implements View.OnClickListener {

	private PractiseActivity activity;

	PreviousCharClickListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.previousChar();
	}
}
