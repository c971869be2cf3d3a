package com.welvovio.dnfhelper;

import android.view.View;

import com.yljt.dnfhelper.R;

/**
 * Closes the HTML page only when the left header view is clicked.
 */
class HtmlBackListener implements View.OnClickListener {

	final HtmlActivity activity;

	HtmlBackListener(HtmlActivity htmlActivity) {
		activity = htmlActivity;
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
		case R.id.main_left_view:// 返回上一页
			activity.finish();
			break;
		default:
			break;
		}
	}

}
