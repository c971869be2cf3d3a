/*
 * Application subclass whose enabled flag HomePageActivity passes to setNetworkState at startup.
 */
package com.welvovio.dnfhelper;

import android.app.Application;

public class Applications extends Application {
	public boolean enabled = true;

	@Override
	public void onCreate() {
		super.onCreate();
		
	}
}
