/*
 * Handles the OK and cancel buttons of the dialog that DialogUtil builds. OK passes the input
 * field's text to the callback when one is set and then dismisses the dialog; cancel only
 * dismisses it.
 */
package com.welvovio.dnfhelper.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.yljt.dnfhelper.R;

final class DialogButtonListener implements View.OnClickListener {
	
	final EditText inputView;
	final InputCallback callback;
	final Dialog dialog;

	DialogButtonListener(EditText inputView, InputCallback callback, Dialog dialog) {
		this.inputView = inputView;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Clicks from views with any other ID fall through the switch and do nothing.
		switch (v.getId()) {
		case R.id.okView:
			String value = inputView.getText().toString();
			if(callback!=null)
				callback.onInput(value);
			dialog.dismiss();
			break;
		case R.id.cancleView:
			dialog.dismiss();
			break;
		}
	}
}
