/*
 * Shows the about-us screen under the shared top bar and hands a tap on the rating entry to
 * AboutUsClickListener.
 */
package com.welvovio.dnfhelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yljt.dnfhelper.R;

public class AboutUsActivity extends BaseHaveTopBackActivity {

	/**
	 * Opens this app's page in the app store, so the user can rate it.
	 */
	public void openRatingPage(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		// Needed because the context may not be an activity, and starting an activity from any
		// other context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_view);
		initTopBar();
		titleView.setText("关于我们");
		findViewById(R.id.to_pingjia_app).setOnClickListener(new AboutUsClickListener(this));
	}
}
