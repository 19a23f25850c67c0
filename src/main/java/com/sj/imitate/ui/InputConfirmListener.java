/*
 * Confirms the text typed in the InputString screen: blank input gets a short toast and the screen
 * stays, otherwise the text goes to a new PractiseActivity as the font_content extra and the input
 * screen finishes.
 */
package com.sj.imitate.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sj.imitate.R;

final class InputConfirmListener implements View.OnClickListener {

	private InputString input;

	InputConfirmListener(InputString input) {
		this.input = input;
	}

	@Override
	public final void onClick(View v) {
		String content = input.contentEdit.getText().toString();
		if (InputString.isBlank(content)) {
			Toast.makeText(input, input.getString(R.string.msg_input_null), Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(input, PractiseActivity.class);
			intent.putExtra("font_content", input.contentEdit.getText().toString());
			input.startActivity(intent);
			input.finish();
		}
	}
}
