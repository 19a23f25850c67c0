// Stand-in for the pay SDK's result callback, which can't be had here.
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {

	void onPayFinish(Context context, String orderId, int resultCode, String resultString, int payType, float amount,
			String payMessage);
}
