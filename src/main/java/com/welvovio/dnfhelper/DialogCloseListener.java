package com.welvovio.dnfhelper;

import android.view.View;

import com.welvovio.dnfhelper.view.ConfirmDialog;

/**
 * Closes the dialog only. The activity and the stack are left as they are.
 */
class DialogCloseListener implements View.OnClickListener {

	final BaseActivity activity;
	final ConfirmDialog dialog;

	DialogCloseListener(BaseActivity baseActivity,
			ConfirmDialog confirmDialog) {
		activity = baseActivity;
		dialog = confirmDialog;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
