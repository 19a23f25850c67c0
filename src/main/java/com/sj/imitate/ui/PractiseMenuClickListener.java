package com.sj.imitate.ui;

import android.view.View;

final class PractiseMenuClickListener implements View.OnClickListener {

	private PractiseActivity activity;

	PractiseMenuClickListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.fontStyleGallery.onClick(v);
	}
}
