/*
 * Runs the app once under Robolectric from a plain main method. main runs the single test through
 * JUnitCore, prints each failure's trace and exits with 0 or 1. The test resolves the launcher
 * activity from the package manager, advances the main looper by two seconds, and builds whatever
 * activity the launcher started. It then prints both screens' names and the practice progress
 * label.
 */
package com.sj.imitate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sj.imitate.ui.PractiseActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here (the README's start command). It does the host's
 * part only: launches the manifest's launcher activity, lets its fade run, opens the screen that it
 * starts, and prints that screen and the practice progress label.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exit status 1 on any failure lets a calling shell tell a failed start from a good one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so the test follows
		// whichever activity the manifest names.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		System.out.println("started: " + launcher.getClass().getSimpleName());

		// Two seconds covers the 2000 ms fade that AppSatrtActivityTest checks; idling for less
		// may leave no started activity to read below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(launcher).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		System.out.println("screen: " + screen.getClass().getSimpleName()
				+ (launcher.isFinishing() ? " (start screen closed)" : ""));
		System.out.println("practice: " + PractiseActivity.getProgressLabel(screen));
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// Loads the class named by the intent's component and casts it so buildActivity accepts
		// it.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}
}
