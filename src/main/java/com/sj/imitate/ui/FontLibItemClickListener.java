/*
 * Opens FontLibContentActivity for one font library: the name captured from the adapter row goes
 * in as the font_lib_selection string extra, and the adapter's activity starts it.
 */
package com.sj.imitate.ui;

import android.content.Intent;
import android.view.View;

public final class FontLibItemClickListener implements View.OnClickListener {

	private FontLibAdapter adapter;
	private Object fontLibName;

	public FontLibItemClickListener(FontLibAdapter adapter, Object fontLibName) {
		this.adapter = adapter;
		this.fontLibName = fontLibName;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, FontLibContentActivity.class);
		intent.putExtra("font_lib_selection", fontLibName.toString());
		adapter.activity.startActivity(intent);
	}
}
