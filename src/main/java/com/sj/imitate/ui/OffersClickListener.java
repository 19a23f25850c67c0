/*
 * Shows the AppConnect offers screen through the Integration activity, then finishes Integration
 * straight after that call.
 */
package com.sj.imitate.ui;

import android.view.View;

import com.sj.flowers.AppConnect;

final class OffersClickListener implements View.OnClickListener {

	private Integration integration;

	OffersClickListener(Integration integration) {
		this.integration = integration;
	}

	@Override
	public final void onClick(View v) {
		AppConnect.getInstance(integration).showOffers(integration);
		integration.finish();
	}
}
