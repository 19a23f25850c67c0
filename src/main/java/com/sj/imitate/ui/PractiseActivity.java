/*
 * Main practice screen that shows one character at a time from a GB2312 text loaded from
 * assets/txt, with previous and next buttons to step through it. The text, index, length, current
 * character and library name live in static fields, so other classes can read them through the
 * static getters. onCreate clears that state and builds the views and a nine-entry font gallery.
 * onResume loads the newest saved record or falls back to fontlib500, and onNewIntent switches to
 * another library or to typed text.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.sj.flowers.AppConnect;
import com.sj.flowers.UpdatePointsNotifier;
import com.sj.imitate.R;
import com.sj.imitate.record.Record;
import com.sj.imitate.record.RecordStore;
import com.wanpu.pay.PayConnect;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import org.apache.http.util.EncodingUtils;

import widget.popup.StyleGallery;
import widget.popup.StyleGalleryView;
import widget.popup.StyleItem;
import widget.popup.StyleSelectListener;

public class PractiseActivity extends Activity implements UpdatePointsNotifier{

	private Button fontStyleButton;
	private Button fontLibButton;
	private Button previousButton;
	private Button nextButton;
	private Button inputButton;
	
	PractiseWriteView writeView;
	StyleGallery fontStyleGallery;
	
	SharedPreferences preferences;
	
	/**
	 * Last total from getUpdatePoints; it stays 0 until a points callback arrives.
	 */
	int points = 0;
	/**
	 * Lets onBackPressed pass only the second press on to the normal back action.
	 */
	private int backPressCount = 0;
	
	// 加入是否连接网路的变量。
	boolean connected = false;
	
	/**
	 * Cached in onCreate so the static loadText and getProgressLabel can use resources without a
	 * Context.
	 */
	private static Resources resources;
	private static String packageName;

	private static int screenHeight = 0;
	private static int screenWidth = 0;
	
	static String text = null;
	static String currentChar = null;
	/**
	 * Zero-based position in text; previousChar and nextChar keep it within 0 to textLength-1.
	 */
	static int currentIndex = 0;
	static int textLength = 0;
	private static int pageIndex = 0;
	private static String fontLibSelection = null;
	
	private StyleSelectListener styleSelectListener = new SpendPointsListener(this);
	
	private ProgressDialog loadingDialog = null;
	
	public static String getCurrentChar() {
		return currentChar;
	}
	
	/**
	 * For index 2 of a 500-character text, this builds "<title>: 3/500". The title is the string
	 * resource named after fontLibSelection, so that resource must exist, or getIdentifier returns
	 * 0 and getString throws.
	 */
	public static String getProgressLabel(Context ctx){
		String label = "";
		label += ctx.getString(
				resources.getIdentifier(fontLibSelection,"string", packageName));
		label += ": ";
		label += currentIndex+1;
		label += "/";
		label += textLength;
		return label;
	}
	
	// 按字体序号切换书写视图使用的字体文件
	void changeFontStyle(int index){
		// Indices 0 to 8 follow the order of the nine StyleItems added in onCreate. Any other
		// index keeps gb2313.ttf.
		String fontFile = "gb2313.ttf";
		switch(index){
		case 0:
			fontFile = "gb2313.ttf";
			break;
		case 1:
			fontFile = "gg.ttf";
			break;
		case 2:
			fontFile = "yz.ttf";
			break;
		case 3:
			fontFile = "qk.ttf";
			break;
		case 4:
			fontFile = "qx.ttf";
			break;
		case 5:
			fontFile = "xk.ttf";
			break;
		case 6:
			fontFile = "yt.ttf";
			break;
		case 7:
			fontFile = "zgk.ttf";
			break;
		case 8:
			fontFile = "zgx.ttf";
			break;
		default:
			break;
		}
		writeView.loadFont(this, fontFile);
		writeView.redraw();
	}
	
	/**
	 * Replaces the static text with the whole asset; callers set textLength, currentIndex and
	 * currentChar afterwards.
	 */
	private static void loadText(String fontLibSelection) throws IOException{
		InputStream in = resources.getAssets().open("txt/"+fontLibSelection+".txt");
		try{
			byte [] buffer = new byte[in.available()];
			in.read(buffer);
			text = EncodingUtils.getString(buffer, "GB2312");
		}finally{
			in.close();
		}
	}
	
	public static String getFontLibSelection() {
		return fontLibSelection;
	}
	public static int getCurrentIndex(){
		return currentIndex;
	}
	public static int getScreenHeight(){
		return screenHeight;
	}
	
	// 移到上一个字, 已是第一个字时返回 false
	boolean previousChar(){
		if(currentIndex == 0){
			return false;
		}
		currentIndex--;
		// substring(i, i+1) takes one UTF-16 unit, so each step moves by one char.
		currentChar = text.substring(currentIndex, currentIndex+1);
		writeView.redraw();
		return true;
	}
	
	public static int getScreenWidth(){
		return screenWidth;
	}
	
	// 移到下一个字, 已是最后一个字时返回 false
	boolean nextChar(){
		// textLength-1 is the last valid index: for a 500-character text, index 499 returns false.
		if(currentIndex == textLength-1){
			return false;
		}
		currentIndex++;
		currentChar = text.substring(currentIndex, currentIndex+1);
		writeView.redraw();
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		resources = getResources();
		packageName = getPackageName(); 
		
		// Static state can outlive an earlier instance, so it is cleared here; onResume then finds
		// text null and reloads it.
		text = null;
		currentChar = null;
		currentIndex = 0;
		textLength = 0;
		pageIndex = 0;
		fontLibSelection = null;
		
		loadingDialog = ProgressDialog.show(PractiseActivity.this, "请稍等...", "载入用户数据中...", true);
		
		setContentView(R.layout.practise_activity_layout);
		
		fontStyleButton = (Button) findViewById(R.id.practise_button_back);
		fontLibButton = (Button) findViewById(R.id.practise_fontlib_btn);
		previousButton = (Button) findViewById(R.id.practise_previous_btn);
		nextButton = (Button) findViewById(R.id.practise_next_btn);
		inputButton = (Button) findViewById(R.id.practise_clear_btn);
		writeView = (PractiseWriteView) findViewById(R.id.practise_write_view);
		
		fontStyleButton.setOnClickListener(new FontStyleOpenListener(this));
		fontLibButton.setOnClickListener(new FontLibOpenListener(this));
		previousButton.setOnClickListener(new PreviousCharClickListener(this));
		nextButton.setOnClickListener(new NextCharClickListener(this));
		inputButton.setOnClickListener(new InputStringOpenListener(this));
		
		// The items are added in the same order as the font files in changeFontStyle, so
		// reordering one list means reordering the other.
		fontStyleGallery = new StyleGalleryView(this);
		
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_gb2313,R.string.fontstyle_gb2313));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_ggk,R.string.fontstyle_gg));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_yz,R.string.fontstyle_yz));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_qk,R.string.fontstyle_qk));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_qx,R.string.fontstyle_qx));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_xk,R.string.fontstyle_xk));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_yt,R.string.fontstyle_yt));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_zgk,R.string.fontstyle_zgk));
		fontStyleGallery.addItem(new StyleItem(this,R.drawable.mo_zgx,R.string.fontstyle_zgx));
		
		fontStyleGallery.setStyleSelectListener(styleSelectListener);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		// 加入是否连接网络的设置.
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		// A missing network, or one that is neither connected nor connecting, counts as offline
		// and shows the conn_net toast.
		boolean isNetConnected = info!=null&&info.isConnectedOrConnecting();
		if(!isNetConnected){
			connected = false;
			Toast.makeText(this, R.string.conn_net, Toast.LENGTH_LONG).show();
		} else {
			connected = true;
		}
		
		// pageIndex was just reset to 0, so this writes the key p_0 as true.
		preferences.edit().putBoolean("p_"+PractiseActivity.pageIndex, true).commit();
		
		 AppConnect.getInstance(this).setCrashReport(false);
	}
	
	@Override
	public void onBackPressed() {
		backPressCount ++;
		if (2 != backPressCount) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		// If text was loaded but Record.hasMoreThan(this, 0) is false, a database warning toast is
		// shown before teardown.
		if(textLength > 0 && !Record.hasMoreThan(this,0)){
			Toast.makeText(this, R.string.toast_exception_db, Toast.LENGTH_SHORT).show();
		}
		
		// Re-enables the per-library pop-up flag that FontLibContentActivity clears.
		for(String libName : FontLibActivity.fontLibNames){
			preferences.edit().putBoolean(libName, true).commit();
		}
		
		// 释放连接。
		PayConnect.getInstance(this).close();
		AppConnect.getInstance(this).close();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if(intent != null){
			String name = intent.getStringExtra("font_lib_selection");
			if(name != null){
				if("moren" .equals(name)){
				}else{
					fontLibSelection = name;
					try {
						PractiseActivity.loadText(fontLibSelection);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					// A -1 from loadIndex starts practice at 0; any other value is used as the
					// position.
					int newIndex = RecordStore.loadIndex(fontLibSelection,this);
					currentIndex = newIndex!=-1?newIndex:0;
					textLength = text.length();
					currentChar = text.substring(currentIndex, currentIndex+1);
				}
			}else{
				String content = intent.getStringExtra("font_content");
				if(content != null){
					// Typed text is filed under "other" and starts at its first character;
					// substring(0, 1) needs the content to be non-empty.
					fontLibSelection = "other";
					text = content;
					currentIndex = 0;
					textLength = text.length();
					currentChar = text.substring(0, 1);
					writeView.redraw();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		// A stored rewardCoin amount is awarded once and then set to 0; otherwise the current
		// total is only requested. Either way the result comes back through getUpdatePoints.
		if(preferences.getInt("rewardCoin", 0) > 0){
			AppConnect.getInstance(this).awardPoints(preferences.getInt("rewardCoin", 0), this);
			preferences.edit().putInt("rewardCoin", 0).commit();
		}else{
			AppConnect.getInstance(this).getPoints(this);
		}
		AppConnect.getInstance(this).initPopAd(this);
		// 初始化插屏广告。
		
		if(text == null){
			try {
				// The newest record supplies the library and index; a ParseException from
				// loadNewest is only logged.
				Record record = RecordStore.loadNewest(this);
				if(record != null){
					fontLibSelection = record.getName();
					currentIndex = record.getIndex();
					try {
						PractiseActivity.loadText(fontLibSelection);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// With no record, or with a record whose text failed to load, practice falls back to
			// fontlib500 at index 0.
			if(text == null){
				fontLibSelection = "fontlib500";
				try {
					PractiseActivity.loadText(fontLibSelection);
				} catch (IOException e) {
					e.printStackTrace();
				}
				currentIndex = 0;
			}
			
			textLength = text.length();
			currentChar = text.substring(currentIndex, currentIndex+1);
			
			// Dismissed here rather than in onCreate, so the dialog stays up until the text is
			// ready.
			loadingDialog.dismiss();
		}
		
		
		super.onResume();
	}
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		points = pointTotal;
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		
	}

}
