/*
 * Handles a font style chosen in the style popup: a style already bought is applied at once;
 * otherwise 60 points unlock it, recorded as the boolean p_<position> in the activity's
 * preferences and spent through AppConnect. With too few points and a connection, remote config
 * flags choose between the Integration purchase screen, the offers wall, or applying the style
 * anyway.
 */
package com.sj.imitate.ui;

import android.content.Intent;
import android.widget.Toast;

import com.sj.flowers.AppConnect;
import com.sj.imitate.R;

import widget.popup.StyleSelectListener;

final class SpendPointsListener implements StyleSelectListener {

	private PractiseActivity activity;

	SpendPointsListener(PractiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelect(int position) {
		boolean isBought = activity.preferences.getBoolean("p_" + position, false);
		if (!isBought) {
			if (activity.points >= 60) {
				activity.preferences.edit().putBoolean("p_" + position, true).commit();

				AppConnect.getInstance(activity).spendPoints(60, activity);

				activity.changeFontStyle(position);

				Toast.makeText(activity, R.string.spendcoin, Toast.LENGTH_SHORT).show();
			} else {
				if (activity.connected) {
					String isZhiFu = AppConnect.getInstance(activity).getConfig("IsZhiFu", "1");
					// An empty config value is treated like the default 1, so an unset flag still
					// leads to the purchase screen.
					if ("".equals(isZhiFu)) {
						isZhiFu = "1";
					}
					String isJiFenQiang = AppConnect.getInstance(activity).getConfig("isJiFenQiang", "1");
					if ("".equals(isJiFenQiang)) {
						isJiFenQiang = "1";
					}

					// IsZhiFu takes priority: when both flags are 1, the purchase screen opens and
					// the offers wall is not shown.
					if ("1".equals(isZhiFu)) {
						Toast.makeText(activity, "需要消耗60积分，当前拥有" + activity.points + "积分，请积累积分！", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(activity, Integration.class);
						activity.startActivity(intent);
					} else if ("1".equals(isJiFenQiang)) {
						Toast.makeText(activity, "需要消耗60积分，当前拥有" + activity.points + "积分，请积累积分！", Toast.LENGTH_LONG).show();
						// 积分不足，强制转向积分墙
						AppConnect.getInstance(activity).showOffers(activity);
					} else {
						activity.changeFontStyle(position);
					}
				} else {
					Toast.makeText(activity, R.string.spend_net, Toast.LENGTH_LONG).show();
				}
			}
		} else {
			activity.changeFontStyle(position);
		}
	}
}
