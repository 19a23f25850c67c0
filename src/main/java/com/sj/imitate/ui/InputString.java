/*
 * Text entry screen with a plain-text EditText. The close button finishes the screen through
 * ActivityFinishClickListener, and the publish button is handled by InputConfirmListener. isBlank
 * is a static helper that treats null, empty or whitespace-only input as blank.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sj.imitate.R;

public class InputString extends Activity{
	
	EditText contentEdit;
	
	private ImageButton closeButton;
	private Button publishButton;
	
	public static boolean isBlank(String str){
		if(str==null || "".equals(str)) return true;
		for(int index=0; index<str.length(); index++){
			char ch = str.charAt(index);
			// Only space, tab, CR and LF count as blank. For example, a string of two spaces is
			// blank, while "a " returns false at its first character.
			if(ch!=' '&&ch!='\t'&&ch!='\r'&&ch!='\n'){
				return false;
			}
		}
		
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inputstring);
		
		contentEdit = (EditText) this.findViewById(R.id.inputstring_content);
		contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		
		closeButton = (ImageButton) this.findViewById(R.id.inputstring_close_button);
		closeButton.setOnClickListener(new ActivityFinishClickListener(this));
		
		publishButton = (Button) this.findViewById(R.id.inputstring_publish);
		publishButton.setOnClickListener(new InputConfirmListener(this));
	}

}
