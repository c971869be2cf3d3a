package com.welvovio.dnfhelper;

import android.view.View;

import com.yljt.dnfhelper.R;

/**
 * Handles clicks on the About page; only the rating button does anything.
 */
class AboutUsClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_pingjia_app:

			activity.openRatingPage(activity.appContext);

			break;

		default:
			break;
		}
	}

}
