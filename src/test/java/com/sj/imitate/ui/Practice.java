/*
 * Helpers shared by the UI tests. open builds a practice screen and starts it fully, and string
 * reads an app string. awaitDrawn polls the writing view's shadow surface until a posted frame's
 * first and last drawn texts match. printed runs code with System.out redirected to a buffer.
 * Polling is needed because frames come from the writing view's drawing thread.
 */
package com.sj.imitate.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import surface.ShadowDeviceSurfaceView;

/** What the tests share: the practice screen as the host starts it, and what it drew. */
final class Practice {

	static ActivityController<PractiseActivity> open() {
		return Robolectric.buildActivity(PractiseActivity.class).setup();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Waits for the writing view to post a frame with this progress label and character. */
	static void awaitDrawn(PractiseActivity activity, String label, String character) throws InterruptedException {
		ShadowDeviceSurfaceView surface = Shadow.extract(activity.writeView);
		// A frame matches on the label and the character joined by one space, for example "常用500字:
		// 1/500 啊".
		String expected = label + " " + character;
		String drawn = null;
		// Polls every 10 ms for up to five seconds and keeps the last text seen for the failure
		// message.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			Canvas frame = surface.getFrame();
			if (frame != null) {
				ShadowCanvas canvas = shadowOf(frame);
				// The first drawn text is taken as the label and the last as the character, so a
				// frame drawn in another order does not match.
				drawn = canvas.getDrawnTextEvent(0).text + " " + canvas.getDrawnTextEvent(canvas.getTextHistoryCount() - 1).text;
				if (expected.equals(drawn)) {
					return;
				}
			}
		}
		fail("expected a frame with " + expected + ", last drawn " + drawn);
	}

	/** What the code prints while it runs. */
	static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on so output reaches the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		} finally {
			// Restored in finally so that a throwing run does not leave later output captured.
			System.setOut(out);
		}
		return buffer.toString();
	}
}
