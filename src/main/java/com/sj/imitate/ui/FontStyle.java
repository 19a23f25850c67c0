/*
 * Activity that only displays the fontstyle layout and has no logic of its own.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.os.Bundle;

import com.sj.imitate.R;

public class FontStyle extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		this.setContentView(R.layout.fontstyle);
	}

}
