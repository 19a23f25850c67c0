/*
 * Starts a payment of 15 through PayConnect, with a fresh random UUID as order id and the device
 * id, then closes the Integration screen at once; the result goes to PayResultHandler, which
 * credits 240 coins on success.
 */
package com.sj.imitate.ui;

import android.view.View;

import com.wanpu.pay.PayConnect;

import java.util.UUID;

final class Pay15ClickListener implements View.OnClickListener {

	private Integration integration;

	Pay15ClickListener(Integration integration) {
		this.integration = integration;
	}

	@Override
	public final void onClick(View v) {
		PayConnect.getInstance(integration).pay(integration, UUID.randomUUID().toString(),
				PayConnect.getInstance(integration).getDeviceId(integration), 15F, "购买积分", "用于解锁字体", "", new PayResultHandler(integration));

		// close
		integration.finish();
	}
}
