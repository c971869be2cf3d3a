/*
 * Reads values from one private SharedPreferences file whose context and name are fixed when the
 * store is constructed.
 */
package com.mirezo.storage.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.mirezo.data.config.ConfigStore;

public class PrefsStore {
    private String prefsName = "";
    public Context context = null;
    private ConfigStore config = null;

    public PrefsStore(Context context, String prefsName) {
        this.prefsName = prefsName;
        this.context = context;
    }

	/**
	 * Reopens the file on every call and returns val when the key is absent.
	 */
	public boolean getBoolean2(String key, boolean val) {
		SharedPreferences settings = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		return settings.getBoolean(key, val);
	}
}
