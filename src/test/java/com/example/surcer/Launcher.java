/*
 * Starts the region server through AppRun and builds whichever activity the manifest marks as
 * launcher, set up as Android would start it. It then prints the visible view tree as text. With
 * the region property set, it selects that spinner index and taps textView. It prints the toast
 * and, if the screen finishes, the screen it opened.
 */
package com.example.surcer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: the region server stand-in, then the manifest's launcher entry as Android
 * starts it, in Robolectric; prints what its screen shows. -Dregion=N chooses the Nth region and
 * taps textView, printing the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		// startServer also points every GlobalVar region URL at this server's random port.
		System.out.println("region server stand-in: " + AppRun.startServer());
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch intent, so this follows the manifest rather than naming
		// an activity.
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		print(screen);
		String region = System.getProperty("region");
		if (region != null) {
			((Spinner) screen.findViewById(R.id.url_spinner)).setSelection(Integer.parseInt(region));
			// Runs pending main-thread work once so the selection takes effect before the tap.
			AppRun.await(() -> true);
			screen.findViewById(R.id.textView).performClick();
			// Either a toast or a finished screen ends the wait; after ten seconds it gives up and
			// prints whatever toast exists.
			AppRun.await(() -> ShadowToast.getTextOfLatestToast() != null || screen.isFinishing());
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			if (screen.isFinishing()) {
				print(AppRun.next(screen));
			}
		}
		// This class does not extend AppRun, so no @After stops the server, and it is stopped
		// here.
		AppRun.server.stop(0);
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Hidden views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Spinner is itself a ViewGroup, so it is tested first to print its items rather than its
		// child views; the selected item is marked (*).
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			for (int i = 0; i < spinner.getCount(); i++) {
				System.out.println((i == spinner.getSelectedItemPosition() ? "(*) " : "( ) ") + i + " " + spinner.getItemAtPosition(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Buttons and EditTexts are TextViews too; an empty field prints its hint instead of
			// its text.
			System.out.println("[" + view.getClass().getSimpleName() + "] " + text.getText() + (text.getText().length() == 0 ? text.getHint() : ""));
		}
	}
}
