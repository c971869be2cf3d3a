/*
 * Shows centered toasts built from a custom layout with an optional icon. The last toast is kept
 * in a static field and cancelled before the next one is made, so a new message replaces any still
 * on screen.
 */
package com.welvovio.dnfhelper.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yljt.dnfhelper.R;

public class ToastUtil {
	private static Toast toast = null;
	private static AlertDialog dialog = null;

	/**
	 * 显示带图标的Toast文字提醒
	 * 
	 * @param context
	 * @param iconResId
	 *            图标Id，如果为-1，表示不需要显示图标
	 * @param message
	 *            String或者int，int表示字符串的资源id
	 * @param duration
	 *            显示时长
	 */
	public static void showToastWithIcon(Context context, int iconResId,
			Object message, int duration) {
		if (toast != null) {
			toast.cancel();
		}
		// A null context shows nothing, though any earlier toast has already been cancelled.
		if (context != null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(R.layout.toast_back, null);
			ImageView imageView = (ImageView) layout
					.findViewById(R.id.tipIconView);
			// With -1 the image view keeps whatever visibility the layout gives it.
			if (iconResId != -1) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(iconResId);
			}
			TextView textView = (TextView) layout.findViewById(R.id.tipTextView);
			// Any message other than a String or an Integer resource id leaves the layout's own
			// text in place.
			if (message instanceof String) {
				textView.setText(message.toString());
			} else if (message instanceof Integer) {
				textView.setText(((Integer) message).intValue());
			}
			toast = new Toast(context);
			toast.setDuration(duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setView(layout);
			toast.show();
		}
	}
	/**
	 * 显示无图标的提示
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context,Object message)
	{
		showToastWithIcon(context, -1, message, Toast.LENGTH_SHORT);
	}
}
