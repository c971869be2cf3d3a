package com.welvovio.dnfhelper;

import android.content.DialogInterface;

/**
 * Dialog button listener that finishes the owning activity, whichever button was pressed.
 */
class BaseFinishListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	BaseFinishListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	/**
	 * This method will be invoked when a button in the dialog is clicked.
	 *
	 * @param dialog
	 *            The dialog that received the click.
	 * @param which
	 *            The button that was clicked (e.g.
	 *            {@link DialogInterface#BUTTON1}) or the position of the item
	 *            clicked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
