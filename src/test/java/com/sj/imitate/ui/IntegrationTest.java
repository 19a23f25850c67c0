/*
 * Checks the paid coins screen: every button finishes it, and a paid answer stores reward coins
 * that the practice screen adds to its points on its next resume. click builds a fresh screen for
 * each tap, so each tap is a separate visit. answerPaid switches the payment outcome and is turned
 * off again in finally so later tests see unpaid.
 */
package com.sj.imitate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sj.imitate.R;
import com.wanpu.pay.PayConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegrationTest {

	private static Integration click(int button) {
		Integration integration = Robolectric.buildActivity(Integration.class).setup().get();
		integration.findViewById(button).performClick();
		assertTrue(integration.isFinishing());
		return integration;
	}

	@Test
	public void paidAnswersStoreRewardCoinsThatTheNextResumeAwards() {
		ActivityController<PractiseActivity> controller = Practice.open();
		PractiseActivity practise = controller.get();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(practise);
		// Points before any purchase; the later check is made relative to this value.
		int points = practise.points;

		click(R.id.integration_5);
		// An unpaid answer gives a toast and stores no coins.
		assertEquals("未支付", ShadowToast.getTextOfLatestToast());
		assertEquals(0, preferences.getInt("rewardCoin", 0));

		PayConnect.getInstance(practise).answerPaid(true);
		try {
			click(R.id.integration_5);
			assertEquals("支付成功：5.0元", ShadowToast.getTextOfLatestToast());
			// The coins add up: 60 after the first button, 300 after the second and 780 after the
			// third, which is 60, 240 and 480 per button.
			assertEquals(60, preferences.getInt("rewardCoin", 0));
			click(R.id.integration_15);
			assertEquals(300, preferences.getInt("rewardCoin", 0));
			click(R.id.integration_25);
			assertEquals(780, preferences.getInt("rewardCoin", 0));
		} finally {
			// Turned off in finally even when an assertion fails, so other tests start unpaid.
			PayConnect.getInstance(practise).answerPaid(false);
		}

		// Pausing and resuming awards the stored 780 coins once and sets the key back to 0.
		controller.pause().resume();
		assertEquals(points + 780, practise.points);
		assertEquals(0, preferences.getInt("rewardCoin", 0));

		String printed = Practice.printed(() -> click(R.id.integration_other));
		// The remaining button prints an offer wall marker instead of paying.
		assertTrue(printed, printed.contains("offer wall"));
		click(R.id.inputstring_close_button);
	}
}
