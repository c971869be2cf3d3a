/*
 * Handles the two buttons of the add window: cancel closes it, and confirm turns the input fields
 * into a GameObject, stores it in one of the window's caches, sets a result on the window and
 * closes it. The static AddObjectWindow.dialogMode, set before the window opened, decides which
 * cache and result code are used.
 */
package com.welvovio.dnfhelper;

import android.content.Intent;
import android.view.View;

import com.common.manager.ActivityStack;
import com.welvovio.dnfhelper.entity.GameObject;
import com.welvovio.dnfhelper.helper.ToastUtil;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.yljt.dnfhelper.R;

class AddObjectClickListener implements View.OnClickListener {

	final AddObjectWindow addWindow;

	AddObjectClickListener(AddObjectWindow addObjectWindow) {
		addWindow = addObjectWindow;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *            The view that was clicked.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plan_dialog_cancle:

			ActivityStack.getInstance().finishActivity(addWindow.activity);

			break;
		case R.id.plan_dialog_ensure:

			// While any input is empty, confirm only shows a toast and the window stays open.
			if (addWindow.hasEmptyInput()) {
				ToastUtil.showToast(addWindow.appContext, addWindow.getResources()
						.getString(R.string.input_empty_warn));
			} else {
				// Mode 1 records a new item name stamped with the current time and returns result
				// 17. Any other mode records a price for the item named in
				// AddObjectWindow.itemName, using the typed time, and returns 18.
				if (AddObjectWindow.dialogMode == 1) {
					GameObject item = new GameObject();
					item.setName(addWindow.itemNameInput.getText().toString().trim());
					item.setTime(NumberFormatter.currentTime());
					// 存储物品到缓存对象
					addWindow.itemCache.insert(item);

					// 回调到页面
					Intent intent = new Intent();
					intent.putExtra(addWindow.okLabel, "OK");
					addWindow.setResult(17, intent);
				} else {
					GameObject item = new GameObject();
					item.setName(AddObjectWindow.itemName);
					item.setTime(addWindow.timeInput.getText().toString().trim());
					// In price mode the field named itemNameInput carries the price text.
					item.setPrice(Double.parseDouble(addWindow.itemNameInput.getText().toString().trim()));
					// 存储到缓存对象
					addWindow.priceCache.insert(item);

					// 回调到页面
					Intent intent = new Intent();
					intent.putExtra(addWindow.okLabel, "OK");
					addWindow.setResult(18, intent);
				}

				ActivityStack.getInstance().finishActivity(addWindow.activity);
			}
			break;
		default:
			break;
		}
	}

}
