/*
 * Drives the library list and a library's content screen, both reached from the practice screen.
 * The first test checks that one row holds the three covers in fontLibNames order, that each cover
 * opens the content screen with its name, and that close finishes the list. The second test enters
 * libraries from their content screens and checks the progress label, the stored index, and an ad
 * that is printed once. Whether that ad was shown is kept in default preferences under the
 * library's name.
 */
package com.sj.imitate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sj.imitate.R;
import com.sj.imitate.record.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FontLibActivityTest {

	@Test
	public void theListShowsTheCoversThreeToARow() {
		PractiseActivity practise = Practice.open().get();
		practise.findViewById(R.id.practise_fontlib_btn).performClick();
		// The list is built from the intent the practice button started, so it receives whatever
		// extras the practice screen set.
		FontLibActivity fontLib = Robolectric.buildActivity(FontLibActivity.class, shadowOf(practise).getNextStartedActivity())
				.setup().get();

		ListView list = fontLib.findViewById(R.id.fontlib_list);
		// Three names fill exactly one row, so the adapter reports one item.
		assertEquals(1, list.getAdapter().getCount());
		int[] covers = {R.id.leftImageView, R.id.middleImageView, R.id.rightImageView};
		int[] images = {R.drawable.moren, R.drawable.fontlib500, R.drawable.sanzijing};
		for (int i = 0; i < covers.length; i++) {
			ImageView cover = list.getChildAt(0).findViewById(covers[i]);
			// getCreatedFromResId confirms that each cover was loaded from the drawable of the
			// same name.
			assertEquals(images[i], shadowOf(cover.getDrawable()).getCreatedFromResId());
			cover.performClick();
			// getNextStartedActivity removes the intent it returns, so each loop pass sees only
			// its own cover's start.
			Intent open = shadowOf(fontLib).getNextStartedActivity();
			assertEquals(FontLibContentActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(FontLibActivity.fontLibNames[i], open.getStringExtra("font_lib_selection"));
		}

		fontLib.findViewById(R.id.fontlib_close_button).performClick();
		assertTrue(fontLib.isFinishing());
	}

	/** Opens the content screen of a library, as FontLibItemClickListener does. */
	private static FontLibContentActivity content(PractiseActivity practise, String name) {
		// The extra key is the one the practice and content screens read a library name from.
		Intent open = new Intent(practise, FontLibContentActivity.class).putExtra("font_lib_selection", name);
		return Robolectric.buildActivity(FontLibContentActivity.class, open).setup().get();
	}

	/** Enters practice from the content screen and hands its intent to the practice screen. */
	private static void enter(ActivityController<PractiseActivity> practise, FontLibContentActivity content) {
		// The content screen finishes itself after starting practice.
		content.findViewById(R.id.enter_fontlib_btn).performClick();
		assertTrue(content.isFinishing());
		// newIntent hands that intent to the running practice screen, so no second instance is
		// built.
		practise.newIntent(shadowOf(content).getNextStartedActivity());
	}

	@Test
	public void enterPractisesTheLibraryAtItsStoredIndex() {
		ActivityController<PractiseActivity> controller = Practice.open();
		PractiseActivity practise = controller.get();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(practise);

		// printed captures System.out, so the ad's printed marker can be checked.
		String printed = Practice.printed(() -> {
			FontLibContentActivity sanzijing = content(practise, "sanzijing");
			assertEquals("三字经", ((TextView) sanzijing.findViewById(R.id.content_title)).getText().toString());
			assertEquals("《三字经》开篇二十四字，三字一句，朗朗上口。",
					((TextView) sanzijing.findViewById(R.id.content)).getText().toString());
			enter(controller, sanzijing);
		});
		// The first visit to sanzijing's content prints the ad and turns its flag false; the flag
		// is true until the ad is shown.
		assertTrue(printed, printed.contains("pop-up ad"));
		assertFalse(preferences.getBoolean("sanzijing", true));
		// sanzijing has no stored record, so practice starts at index 0, shown as 1/24 with the
		// first character.
		assertEquals("三字经: 1/24", PractiseActivity.getProgressLabel(practise));
		assertEquals("人", PractiseActivity.getCurrentChar());

		enter(controller, content(practise, "moren"));
		// Entering moren leaves the selection on sanzijing.
		assertEquals("sanzijing", PractiseActivity.getFontLibSelection());

		// A stored index of 7 shows as 8/500 because the label is one-based.
		RecordStore.save(practise, "fontlib500", 7);
		enter(controller, content(practise, "fontlib500"));
		assertEquals("常用500字: 8/500", PractiseActivity.getProgressLabel(practise));

		printed = Practice.printed(() -> {
			FontLibContentActivity again = content(practise, "sanzijing");
			again.findViewById(R.id.content_back).performClick();
			assertTrue(again.isFinishing());
		});
		// A second visit prints no ad because the flag is already false.
		assertFalse(printed, printed.contains("pop-up ad"));
	}
}
