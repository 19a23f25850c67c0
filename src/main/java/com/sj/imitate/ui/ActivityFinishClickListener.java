package com.sj.imitate.ui;

import android.app.Activity;
import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {

	private final Activity ac;

	ActivityFinishClickListener(Activity ac) {
		this.ac = ac;
	}

	@Override
	public final void onClick(View v) {
		ac.finish();
	}
}
