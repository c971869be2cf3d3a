package com.welvovio.dnfhelper;

import android.view.View;

import com.common.manager.ActivityStack;
import com.welvovio.dnfhelper.view.ConfirmDialog;

/**
 * Dismisses the dialog and then closes every activity on the stack, which exits the app.
 */
class DialogDismissListener implements View.OnClickListener {

	final BaseActivity activity;
	final ConfirmDialog dialog;

	DialogDismissListener(BaseActivity baseActivity,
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

		ActivityStack.getInstance().finishAll();
	}

}
