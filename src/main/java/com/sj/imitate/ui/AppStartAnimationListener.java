/*
 * Ties a view animation to the start screen: start and repeat do nothing, and only when the
 * animation ends does it call startPractise on the stored AppSatrtActivity.
 */
package com.sj.imitate.ui;

import android.view.animation.Animation;

final class AppStartAnimationListener implements Animation.AnimationListener {

	private AppSatrtActivity activity;

	AppStartAnimationListener(AppSatrtActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.startPractise();
	}
}
