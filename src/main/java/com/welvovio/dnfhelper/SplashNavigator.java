/*
 * Runs once after the splash delay: opens the home page, then finishes the splash activity through
 * ActivityStack.
 */
package com.welvovio.dnfhelper;

import com.common.manager.ActivityStack;

class SplashNavigator implements Runnable {

	final SplashActivity activity;

	SplashNavigator(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	@Override
	public void run() {
		// 转移到首页面
		activity.startActivityWithExtra(HomePageActivity.class, null);

		ActivityStack.getInstance().finishActivity(activity.activity);
	}

}
