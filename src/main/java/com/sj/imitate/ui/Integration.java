/*
 * Activity that wires a close button to ActivityExitClickListener. It also connects three
 * fixed-amount buttons to the Pay5, Pay15 and Pay25 listeners and one other button to
 * OffersClickListener. Each listener receives this activity; the activity keeps no state beyond
 * its views.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.sj.imitate.R;

public class Integration extends Activity{

	private ImageButton closeButton;
	private Button button5;
	private Button button15;
	private Button button25;
	private Button buttonOther;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.integration);
		
		// This looks up the inputstring_close_button id, but inside the integration layout.
		closeButton = (ImageButton) this.findViewById(R.id.inputstring_close_button);
		closeButton.setOnClickListener(new ActivityExitClickListener(this));
		
		button5 = (Button) this.findViewById(R.id.integration_5);
		button5.setOnClickListener(new Pay5ClickListener(this));
		
		button15 = (Button) this.findViewById(R.id.integration_15);
		button15.setOnClickListener(new Pay15ClickListener(this));
		
		button25 = (Button) this.findViewById(R.id.integration_25);
		button25.setOnClickListener(new Pay25ClickListener(this));
		
		buttonOther = (Button) this.findViewById(R.id.integration_other);
		buttonOther.setOnClickListener(new OffersClickListener(this));
	}

}
