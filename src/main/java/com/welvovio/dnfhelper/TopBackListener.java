package com.welvovio.dnfhelper;

import android.view.View;

import com.common.manager.ActivityStack;

/**
 * The back button closes the top activity on the shared stack, not necessarily the one this
 * listener belongs to.
 */
class TopBackListener implements View.OnClickListener {

	final BaseHaveTopBackActivity activity;

	TopBackListener(BaseHaveTopBackActivity baseHaveTopBackActivity) {
		activity = baseHaveTopBackActivity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		ActivityStack.getInstance().finishTop();
	}

}
