/*
 * Runnable that fills FontLibContentActivity's contentView with the font library text read for its
 * fontLibSelection.
 */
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
		String content = null;
		try {
			content = activity.readFontLib(activity.fontLibSelection);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// An IOException leaves content null, so a read failure ends in the long toast instead of
		// text.
		if (content != null) {
			activity.contentView.setText(content);
		} else {
			Toast.makeText(activity, R.string.toast_exception_fontlib, Toast.LENGTH_LONG).show();
		}

		// Reached on both paths, so the loading dialog is always dismissed after a run.
		activity.loadingDialog.dismiss();
	}
}
