/*
 * Launch screen that initializes the AppConnect and PayConnect singletons and fades the start
 * layout in from 30% to full opacity over two seconds. startPractise opens PractiseActivity and
 * finishes this screen so Back does not return to it.
 */
package com.sj.imitate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.sj.flowers.AppConnect;
import com.sj.imitate.R;
import com.wanpu.pay.PayConnect;

public class AppSatrtActivity extends Activity{
	
	// 进入练习界面并关闭启动页
	void startPractise(){
		startActivity(new Intent(this, PractiseActivity.class));
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConnect.getInstance("YOUR_APP_ID",
				"google", this);
		PayConnect.getInstance("YOUR_APP_ID", "google", this);
		
		View view = View.inflate(this,R.layout.start, null);
		setContentView(view);
		
		AlphaAnimation alphaAnimation= new AlphaAnimation(0.3f, 1.0f);
		//持续时间
		alphaAnimation.setDuration(2000);
        //设置运行的动画
		view.startAnimation(alphaAnimation);
		// The listener is given this activity, which lets it reach startPractise.
		alphaAnimation.setAnimationListener(new AppStartAnimationListener(this));
	}

}
