/*
 * Sends messages to the error-level log, tagged with the given class's simple name, while enabled
 * stays true.
 */
package com.mirezo.util.common;

import android.util.Log;

public class Logger {
	public static boolean enabled = true;

	public static void log(Class<?> clazz, String message) {
		if (enabled) {
			Log.e(clazz.getSimpleName(), message + "");
		}
	}
}
