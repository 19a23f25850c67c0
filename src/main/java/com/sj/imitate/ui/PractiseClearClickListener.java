package com.sj.imitate.ui;

import android.view.View;

final class PractiseClearClickListener implements View.OnClickListener {

	private PractiseActivity activity;

	PractiseClearClickListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.nextChar();
	}
}
