/*
 * Builds and shows a full-screen Dialog with a transparent background from dialog_layout, for
 * plain messages or text input. showMessage and showInput both delegate to showDialog. showDialog
 * picks the OK listener, shows either the message TextView or the EditText depending on whether an
 * InputCallback was given, fills in the title and content when they are non-empty, and hides or
 * wires up the cancel button.
 */
package com.welvovio.dnfhelper.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirezo.util.common.NumberChecker;
import com.yljt.dnfhelper.R;

public class DialogUtil {
	
	/**
	 * 显示一段文字内容
	 * @param message 显示内容
	 */
	public static void showMessage(String message,Activity activity) {
		// With no listener and no callback, OK gets a DialogButtonListener whose callback is null,
		// so it only dismisses; the cancel button stays hidden.
		showDialog(null, message, null, false, null,activity);
	}
	
	/**
	 * 输入对话框
	 * @param content 标题
	 * @param onClick 对话框按钮点击时间监听器
	 */
	public static void showInput(String content, InputCallback onClick,Activity activity) {
		// The text is passed as the title, and the non-null callback switches the dialog to the
		// EditText, so OK delivers the typed text.
		showDialog(content, null, null, false, onClick,activity);
	}
	
	/**
	 * 显示一个对话框
	 * @param title	对话框标题
	 * @param content	对话框内容
	 * @param onClick	点击时间
	 * @param isShowCancle	是否显示取消按钮
	 */
	public static void showDialog(String title, String content,
			android.view.View.OnClickListener onClick, boolean isShowCancle,
			final InputCallback input,Activity activity) {

		final Dialog dialog = new Dialog(activity, R.style.common_dialog);
		View view = View.inflate(activity, R.layout.dialog_layout, null);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setContentView(view);
		
		final TextView okView = (TextView) dialog.findViewById(R.id.okView);
		TextView dialogTitle = (TextView) dialog
				.findViewById(R.id.dailog_title);
		TextView dialogContent = (TextView) dialog
				.findViewById(R.id.dailog_content);
		final EditText dinput = (EditText) dialog.findViewById(R.id.dailog_input_content);
		RelativeLayout dialogLayout = (RelativeLayout) dialog.findViewById(R.id.dialogLayout);
		
		final DialogButtonListener dba = new DialogButtonListener(dinput, input, dialog);

		// A caller-supplied listener replaces the built-in one, so OK then neither reads the input
		// nor dismisses the dialog unless that listener does.
		if (onClick != null) 
			okView.setOnClickListener(onClick);
		else 
			okView.setOnClickListener(dba);
		
		// Only one of the two views is visible at a time; the message text and the input field
		// share the same area.
		if (input != null) {
			dialogContent.setVisibility(View.GONE);
			dinput.setVisibility(View.VISIBLE);
		} else {
			dialogContent.setVisibility(View.VISIBLE);
			dinput.setVisibility(View.GONE);
		}
		
		// Lets long content scroll inside the TextView instead of growing past the dialog.
		dialogContent.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		// A null or empty title leaves whatever title text the layout defines.
		if (title != null && !title.equals("")) {
			dialogTitle.setText(title + "");
		}
		if (content != null && !content.equals("")) {
			dialogContent.setText(content + "");
			// Content longer than 20 characters fixes the layout at 260dp tall, converted to
			// pixels by NumberChecker.dpToPx; a 21-character message gets this fixed height, while
			// a 20-character one keeps the layout's own height.
			if (content.length() > 20) {
				dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,NumberChecker.dpToPx(activity, 260)));
			}
		}

		TextView cancelView = (TextView) dialog.findViewById(R.id.cancleView);
		// The cancel button reuses the DialogButtonListener, which for this view ID only dismisses
		// the dialog.
		if (isShowCancle) {
			cancelView.setVisibility(View.VISIBLE);
			cancelView.setOnClickListener(dba);
		} else {
			cancelView.setVisibility(View.GONE);
		}

		dialog.show();

	}

}
