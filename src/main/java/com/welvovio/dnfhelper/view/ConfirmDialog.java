package com.welvovio.dnfhelper.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.yljt.dnfhelper.R;

/**
 * Asks whether to quit, with the buttons exitBtn0 (退出) and exitBtn1 (取消). The content is set
 * when the dialog is first shown.
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Activity activity, int theme) {
		super(activity, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set here, so findViewById for exitBtn0 or exitBtn1 returns null until the
		// dialog has been shown.
		setContentView(R.layout.confirm_dialog);
	}
}
