package com.welvovio.dnfhelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.yljt.dnfhelper.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens as a user would: taps, typing, and following the screen a tap opens.
 */
final class Screens {

	/**
	 * Runs every task queued on the main looper, so posted callbacks and the screens they open
	 * finish before the next assertion.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static HomePageActivity home() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		idle();
		return home;
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of the latest toast, shown in ToastUtil's toast_back layout. */
	static String toastText() {
		// The toast uses a custom view, so its text is read from that layout's tipTextView. If no
		// toast was shown, getLatestToast gives null and this throws.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tipTextView)).getText().toString();
	}

	/** Starts the screen that the last tap asked for, checking that it is the expected one. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// This takes the intent off the queue. If nothing was started it is null, and the next
		// line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// The screen is built from the recorded intent so it gets the caller's extras.
		T screen = Robolectric.buildActivity(type, next).setup().get();
		idle();
		return screen;
	}

	/** Taps a home tab, then an entry on it, and starts the screen the entry opens. */
	static <T extends Activity> T open(int tab, int entry, Class<T> type) {
		HomePageActivity home = home();
		tap(home, tab);
		tap(home, entry);
		return follow(home, type);
	}
}
