/*
 * Handles a PayConnect payment result: on resultCode 0 it shows the paid amount, closes the pay
 * view, adds reward coins to the rewardCoin value in the default shared preferences and confirms
 * the order; any other code only shows the result text in a long toast.
 */
package com.sj.imitate.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

final class PayResultHandler implements PayResultListener {

	private Integration integration;

	PayResultHandler(Integration integration) {
		this.integration = integration;
	}

	@Override
	public final void onPayFinish(Context context, String orderId, int resultCode, String resultString, int payType, float amount,
			String payMessage) {

		if (resultCode == 0) {
			// show message
			Toast.makeText(integration.getApplicationContext(), resultString + "：" + amount + "元", Toast.LENGTH_LONG).show();

			// close
			PayConnect.getInstance(integration).closePayView(context);

			// Amounts other than 5, 15 or 25 match no branch and add 0 coins. Example: a payment
			// of 15 adds 240, so a stored 60 becomes 300.
			int rewardCoin = 0;

			if (amount == 5.0F) {
				rewardCoin = 60;
			} else if (amount == 15.0F) {
				rewardCoin = 240;
			} else if (amount == 25.0F) {
				rewardCoin = 480;
			}

			// add coin
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(integration);

			// first
			if (preferences.getInt("rewardCoin", 0) == 0) {
				// commit writes synchronously, so the new total is stored before the order is
				// confirmed below.
				preferences.edit().putInt("rewardCoin", rewardCoin).commit();
			} else {
				int prerewardCoin = preferences.getInt("rewardCoin", 0);
				preferences.edit().putInt("rewardCoin", prerewardCoin + rewardCoin).commit();
			}

			// 客户端确认支付信息
			PayConnect.getInstance(integration).confirm(orderId, payType);
		} else {
			// show message
			Toast.makeText(integration.getApplicationContext(), resultString, Toast.LENGTH_LONG).show();
		}
	}
}
