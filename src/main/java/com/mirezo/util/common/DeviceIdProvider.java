/*
 * Reads the ANDROID_ID from the system's secure settings through the given context's content
 * resolver.
 */
package com.mirezo.util.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {

	/**
	 * The device's ANDROID_ID.
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
