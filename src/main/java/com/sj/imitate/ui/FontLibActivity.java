/*
 * Lists the font library covers in rows of up to three names, then wires the close button.
 * onCreate folds fontLibNames into one map per row, keyed by slot, and fills the package-visible
 * fontLibs before the adapter is set.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.sj.imitate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the font libraries three to a row by their covers. Each name is also the cover's drawable,
 * the title's string and the assets' file name.
 */
public class FontLibActivity extends Activity{
	
	/**
	 * Package-visible so tests and other screens can walk the same names; the order of the names
	 * sets each cover's slot.
	 */
	static final String[] fontLibNames = {"moren", "fontlib500", "sanzijing"};
	
	private static final String[] rowKeys = {"left_view", "middle_view", "right_view"};
	
	List<Map<String, Object>> fontLibs = new ArrayList<Map<String, Object>>();
	
	private ListView listView;
	private ImageButton closeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fontlib);
		
		// Index 0 starts a row, so the three names make one row: moren on the left, fontlib500 in
		// the middle, sanzijing on the right. A fourth name would open a second row with only its
		// left key set.
		for(int index=0; index<fontLibNames.length; index++){
			if(index % rowKeys.length == 0){
				fontLibs.add(new HashMap<String, Object>());
			}
			// Always writes into the newest row, which was created just above when the slot
			// wrapped back to 0.
			fontLibs.get(fontLibs.size()-1).put(rowKeys[index % rowKeys.length], fontLibNames[index]);
		}
		
		listView = (ListView) findViewById(R.id.fontlib_list);
		listView.setAdapter(new FontLibAdapter(this));
		
		closeButton = (ImageButton) findViewById(R.id.fontlib_close_button);
		closeButton.setOnClickListener(new FontLibCloseListener(this));
	}
}
