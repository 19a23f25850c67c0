package com.sj.imitate.ui;

import android.view.View;

final class PractiseSaveClickListener implements View.OnClickListener {

	private PractiseActivity activity;

	PractiseSaveClickListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.previousChar();
	}
}
