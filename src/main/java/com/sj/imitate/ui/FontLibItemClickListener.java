package com.sj.imitate.ui;

import android.content.Intent;
import android.view.View;

public final class FontLibItemClickListener implements View.OnClickListener {

	private FontLibAdapter adapter;
	private Object o;

	public FontLibItemClickListener(FontLibAdapter adapter, Object o) {
		this.adapter = adapter;
		this.o = o;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, FontLibContentActivity.class);
		intent.putExtra("font_lib_selection", o.toString());
		// start
		adapter.activity.startActivity(intent);
	}
}
