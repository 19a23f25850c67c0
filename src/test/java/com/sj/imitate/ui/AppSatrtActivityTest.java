/*
 * Checks the start screen and the font style screen under Robolectric. The first test records
 * uptime before setup and reads the animation set on the content root. The assertions then show
 * that the host clock ran the two-second alpha fade to its end, started the practice screen, and
 * finished the start screen.
 */
package com.sj.imitate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSatrtActivityTest {

	@Test
	public void startScreenFadesInThenOpensPractice() {
		// Uptime is read before setup, so the later difference measures how far the host clock
		// moved during setup.
		long before = SystemClock.uptimeMillis();
		AppSatrtActivity start = Robolectric.buildActivity(AppSatrtActivity.class).setup().get();
		// The first child of the content frame is the root view that the activity set as its
		// layout.
		View screen = ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
		Animation fade = shadowOf(screen).getAnimations().get(0);
		assertTrue(fade instanceof AlphaAnimation);
		assertEquals(2000, fade.getDuration());

		// The host's frame clock ran the fade to its end before the practice screen opened.
		assertTrue(fade.hasEnded());
		// At least 2000 ms must have passed, which matches the fade's duration.
		assertTrue(SystemClock.uptimeMillis() - before >= 2000);
		assertEquals(PractiseActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void fontStyleOpensWithItsLayout() {
		FontStyle fontStyle = Robolectric.buildActivity(FontStyle.class).setup().get();
		ViewGroup content = fontStyle.findViewById(android.R.id.content);
		// Exactly one content view was set, and it is visible.
		assertEquals(1, content.getChildCount());
		assertTrue(content.getChildAt(0).isShown());
	}
}
