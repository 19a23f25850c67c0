/*
 * Shows the description page for the font library named by the font_lib_selection extra. onCreate
 * may show a pop-up ad once per library, titles the page with the string resource of the same
 * name, shows a loading dialog, wires the back and enter buttons, and runs FontContentLoader with
 * this activity. readFontLib decodes a GB2312 text from assets/books for a given name.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sj.flowers.AppConnect;
import com.sj.imitate.R;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class FontLibContentActivity extends Activity{
	private TextView titleView;
	TextView contentView;
	private Button backButton;
	private Button enterButton;
	
	String fontLibSelection = null;
	
	ProgressDialog loadingDialog = null;
	
	// 读取 assets/books 下的字库说明文本 (GB2312 编码)
	String readFontLib(String name) throws IOException{
		InputStream in = getResources().getAssets().open("books/"+name+".txt");
		try{
			// available() is taken as the whole asset length, so the file is read into one buffer
			// with a single read call.
			byte [] buffer = new byte[in.available()];
			in.read(buffer);
			return EncodingUtils.getString(buffer, "GB2312");
		}finally{
			in.close();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		Intent intent = getIntent();
		fontLibSelection = intent.getStringExtra("font_lib_selection");
		
		// Without a selection there is no title resource or asset to look up, so the activity
		// closes at once.
		if(fontLibSelection == null){
			finish();
			return;
		}
		// The per-library flag defaults to true and turns false once the pop-up has shown.
		// PractiseActivity.onDestroy sets it back to true for each name in
		// FontLibActivity.fontLibNames, so the pop-up can appear again in a later session.
		boolean popAdNotShown = preferences.getBoolean(fontLibSelection, true);
		
		if ("1".equals(AppConnect.getInstance(this).getConfig("isChaping", "1"))&&popAdNotShown&&AppConnect.getInstance(this).hasPopAd(this)) {
			AppConnect.getInstance(this).showPopAd(this);
			preferences.edit().putBoolean(fontLibSelection, false).commit();
		}

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fontlib_content);
		
		loadingDialog = ProgressDialog.show(FontLibContentActivity.this, "请稍等...", "载入字库数据中...", true);
		
		backButton = (Button) findViewById(R.id.content_back);
		enterButton = (Button) findViewById(R.id.enter_fontlib_btn);
		
		titleView = (TextView) findViewById(R.id.content_title);
		contentView = (TextView) findViewById(R.id.content);
		titleView.setText(this.getString(getResources().getIdentifier(fontLibSelection, "string", 
				this.getPackageName())));
		
		backButton.setOnClickListener(new FontContentCloseListener(this));
		enterButton.setOnClickListener(new PractiseStartListener(this));
		
		Thread loaderThread = new Thread(new FontContentLoader(this));
		loaderThread.run();
	}
}
