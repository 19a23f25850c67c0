// Stand-in for the pay SDK, which can't be had here: every payment answers at once as unpaid.
// Only a test's own call to answerPaid makes it answer paid.
package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

public final class PayConnect {

	private static PayConnect instance;

	private boolean paid = false;

	private PayConnect() {
	}

	public static synchronized PayConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static synchronized PayConnect getInstance(Context context) {
		if (instance == null) {
			instance = new PayConnect();
		}
		return instance;
	}

	/** For tests only: whether the following payments answer paid. */
	public void answerPaid(boolean paid) {
		this.paid = paid;
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void pay(Context context, String orderId, String userId, float price, String goodsName, String goodsDesc,
			String notifyUrl, PayResultListener listener) {
		if (paid) {
			listener.onPayFinish(context, orderId, 0, "支付成功", 0, price, goodsName);
		} else {
			listener.onPayFinish(context, orderId, -1, "未支付", 0, price, "no payment service here");
		}
	}

	public void closePayView(Context context) {
	}

	public void confirm(String orderId, int payType) {
	}

	public void close() {
	}
}
