/*
 * Shows the splash layout with a random quote and initializes the Bmob backend. It then schedules
 * SplashNavigator to move on to the home page after 1500 ms. When LaunchChecker reports expiry, it
 * also calls reportLaunch.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;

import com.welvovio.dnfhelper.helper.IntegralManager;
import com.welvovio.dnfhelper.expiry.LaunchChecker;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.moho.support.AssetUnpacker;
import com.yljt.dnfhelper.R;

/**
 * 欢迎页
 *
 */
public class SplashActivity extends BaseActivity {

	private RelativeLayout splashLayout = null;
	private TextView dictumView;
	private final String appKey = "YOUR_APP_KEY";
	private final String channel = "baidu";

	private void reportLaunch() {
		AssetUnpacker.scheduleUnpack(activity, appKey, channel, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_view);

		splashLayout = (RelativeLayout) findViewById(R.id.splash_layout);
		dictumView = (TextView) findViewById(R.id.splash_dictum_content);
		dictumView.setText(NumberFormatter.formatQuote(IntegralManager.create(appContext).randomQuote()));
		// 初始化后端云
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");

		Handler handler = new Handler();
		// The Handler is created on the thread running onCreate, so SplashNavigator runs there 1.5
		// seconds later, after onCreate has already returned.
		handler.postDelayed(new SplashNavigator(this), 1500);

		if (LaunchChecker.isExpired()) {
			reportLaunch();
		}
	}
}
