package com.sj.imitate.ui;

import android.widget.Toast;

import com.sj.imitate.R;

import java.io.IOException;

final class FontContentLoader implements Runnable {

	private FontLibContentActivity activity;

	FontContentLoader(FontLibContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String fontcon = null;
		try {
			fontcon = activity.readFontLib(activity.fontLibSelection);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (fontcon != null) {
			activity.contentView.setText(fontcon);
		} else {
			Toast.makeText(activity, R.string.toast_exception_fontlib, Toast.LENGTH_LONG).show();
		}

		activity.loadingDialog.dismiss();
	}
}
