/*
 * Checks the paid writing styles picked from the practice screen's gallery. pickStyle opens the
 * gallery from the style button, idles the main looper so the popup attaches, taps item i and
 * confirms the popup detached. The font is read from the typeface description on the writing
 * view's paint. Style 0 needs no points, and a style whose p_ flag is set switches at once. An
 * unbought style costs 60 points, opens Integration when points are short, and only toasts when
 * offline.
 */
package com.sj.imitate.ui;

import static com.sj.imitate.ui.Practice.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sj.flowers.AppConnect;
import com.sj.imitate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class SpendPointsListenerTest {

	/** Opens the gallery from the style button and taps style i. */
	private static void pickStyle(PractiseActivity practise, int i) {
		// The gallery is the view the popup holds, and its first child is the row of items.
		View gallery = (View) practise.fontStyleGallery;
		practise.findViewById(R.id.practise_button_back).performClick();
		// The popup attaches on the main looper, so the looper is idled before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gallery.isAttachedToWindow());
		((ViewGroup) ((ViewGroup) gallery).getChildAt(0)).getChildAt(i).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gallery.isAttachedToWindow());
	}

	private static String writingFont(PractiseActivity practise) {
		ShadowTypeface typeface = Shadow.extract(practise.writeView.textPaint.getTypeface());
		return typeface.getFontDescription().getFamilyName();
	}

	@Test
	public void stylesSwitchWhenBoughtAndCostSixtyPoints() {
		PractiseActivity practise = Practice.open().get();
		AppConnect points = AppConnect.getInstance(practise);
		// Spends every point so the test starts from 0 and the amounts below are exact.
		points.spendPoints(practise.points, practise);
		// p_1 marks style 1 as already bought, so it switches without spending.
		practise.preferences.edit().putBoolean("p_1", true).commit();

		pickStyle(practise, 1);
		assertEquals("fonts/gg.ttf", writingFont(practise));

		pickStyle(practise, 2);
		// With 0 points, an unbought style opens the coin screen, is not marked bought, and the
		// old font stays.
		assertEquals(Integration.class.getName(), shadowOf(practise).getNextStartedActivity().getComponent().getClassName());
		assertFalse(practise.preferences.getBoolean("p_2", false));
		assertEquals("fonts/gg.ttf", writingFont(practise));

		// Exactly 60 points buys style 2, which leaves 0 points and sets p_2.
		points.awardPoints(60, practise);
		pickStyle(practise, 2);
		assertEquals(0, practise.points);
		assertTrue(practise.preferences.getBoolean("p_2", false));
		assertEquals("fonts/yz.ttf", writingFont(practise));
		assertEquals(string(R.string.spendcoin), ShadowToast.getTextOfLatestToast());

		pickStyle(practise, 0);
		assertEquals("fonts/gb2313.ttf", writingFont(practise));
	}

	@Test
	public void offlineThePractiseScreenShowsConnNetAndAnUnboughtStyleSpendNet() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screen treats the device as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		PractiseActivity practise = Practice.open().get();
		assertTrue(ShadowToast.showedToast(string(R.string.conn_net)));
		AppConnect.getInstance(practise).spendPoints(practise.points, practise);

		pickStyle(practise, 3);
		assertEquals(string(R.string.spend_net), ShadowToast.getTextOfLatestToast());
		// Offline, no coin screen starts and the font stays at the default.
		assertNull(shadowOf(practise).getNextStartedActivity());
		assertEquals("fonts/gb2313.ttf", writingFont(practise));
	}
}
