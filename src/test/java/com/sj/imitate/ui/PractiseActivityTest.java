/*
 * Covers the practice screen opened with no extras. It starts on fontlib500 at index 0 with its
 * dialog not showing and steps only within the text's bounds. It takes typed or passed text, needs
 * two back presses to exit, and on destroy resets every library's ad flag. Drawing is checked
 * through Practice.awaitDrawn because frames come from a drawing thread; state is checked through
 * PractiseActivity's static getters.
 */
package com.sj.imitate.ui;

import static com.sj.imitate.ui.Practice.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.sj.imitate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PractiseActivityTest {

	@Test
	public void opensOnFontlib500AndDrawsItsFirstCharacter() throws Exception {
		PractiseActivity practise = Practice.open().get();

		// A dialog was created during setup but is not showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Practice.awaitDrawn(practise, "常用500字: 1/500", "啊");

		// The screen installs a default uncaught exception handler that prints the exception's
		// message.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler instanceof LoggingExceptionHandler);
		String printed = Practice.printed(() -> handler.uncaughtException(Thread.currentThread(), new IllegalStateException("笔画出错")));
		assertTrue(printed, printed.contains("笔画出错"));
	}

	@Test
	public void previousAndNextStepAndStopAtTheEnds() throws Exception {
		ActivityController<PractiseActivity> controller = Practice.open();
		PractiseActivity practise = controller.get();
		// The first frame's drawing thread reads the character before the label: let it post first.
		Practice.awaitDrawn(practise, "常用500字: 1/500", "啊");

		practise.findViewById(R.id.practise_previous_btn).performClick();
		// Previous at index 0 stays at 0; it does not wrap to the end.
		assertEquals(0, PractiseActivity.getCurrentIndex());
		practise.findViewById(R.id.practise_next_btn).performClick();
		Practice.awaitDrawn(practise, "常用500字: 2/500", "阿");

		// font_content replaces the text with the given characters, two here, starting again at
		// index 0.
		controller.newIntent(new Intent(practise, PractiseActivity.class).putExtra("font_content", "永字"));
		practise.findViewById(R.id.practise_next_btn).performClick();
		practise.findViewById(R.id.practise_next_btn).performClick();
		// Two nexts on a two-character text end at index 1, because next stops at the last
		// character.
		assertEquals(1, PractiseActivity.getCurrentIndex());
		assertEquals("字", PractiseActivity.getCurrentChar());
	}

	@Test
	public void typedTextBecomesThePracticeText() throws Exception {
		ActivityController<PractiseActivity> controller = Practice.open();
		PractiseActivity practise = controller.get();
		Practice.awaitDrawn(practise, "常用500字: 1/500", "啊");
		practise.findViewById(R.id.practise_clear_btn).performClick();
		Intent open = shadowOf(practise).getNextStartedActivity();
		InputString input = Robolectric.buildActivity(InputString.class, open).setup().get();
		EditText content = input.findViewById(R.id.inputstring_content);

		// Text made only of space, tab, CR and LF is rejected with a toast, and the screen stays
		// open.
		content.setText(" \t\r\n");
		input.findViewById(R.id.inputstring_publish).performClick();
		assertEquals(string(R.string.msg_input_null), ShadowToast.getTextOfLatestToast());
		assertFalse(input.isFinishing());

		content.setText("永字八法");
		input.findViewById(R.id.inputstring_publish).performClick();
		assertTrue(input.isFinishing());
		// The typed text reaches practice as a new intent and is labelled as custom text of 4
		// characters.
		controller.newIntent(shadowOf(input).getNextStartedActivity());
		Practice.awaitDrawn(practise, "自定义文字: 1/4", "永");

		// A second input screen built from the same intent checks that its close button finishes
		// it.
		InputString closed = Robolectric.buildActivity(InputString.class, open).setup().get();
		closed.findViewById(R.id.inputstring_close_button).performClick();
		assertTrue(closed.isFinishing());
	}

	@Test
	public void onlyBlankCharactersAreBlank() {
		assertTrue(InputString.isBlank(null));
		assertTrue(InputString.isBlank(""));
		assertTrue(InputString.isBlank(" \t\r\n"));
		// U+3000 counts as not blank, unlike space, tab, CR and LF.
		assertFalse(InputString.isBlank("\u3000"));
		assertFalse(InputString.isBlank(" 永 "));
	}

	@Test
	public void theSecondBackPressExitsAndDestroyResetsThePopAdFlags() {
		ActivityController<PractiseActivity> controller = Practice.open();
		PractiseActivity practise = controller.get();
		// The first press only toasts and keeps the screen open.
		practise.onBackPressed();
		assertFalse(practise.isFinishing());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		practise.onBackPressed();
		assertTrue(practise.isFinishing());

		android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(practise);
		// The flag is set false first so that the reset on destroy is visible.
		preferences.edit().putBoolean("sanzijing", false).commit();
		controller.pause().stop().destroy();
		assertTrue(ShadowToast.showedToast(string(R.string.toast_exception_db)));
		// Every library's flag is true again after destroy.
		for (String name : FontLibActivity.fontLibNames) {
			assertTrue(name, preferences.getBoolean(name, false));
		}
	}
}
