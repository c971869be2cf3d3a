/*
 * Handles the price table screen's buttons. Back finishes the activity. The trend button hands the
 * object name and price list to TrendViewActivity through its static fields, then opens it. The
 * add button opens AddObjectWindow in price mode.
 */
package com.welvovio.dnfhelper;

import android.content.Intent;
import android.view.View;

import com.welvovio.dnfhelper.helper.ToastUtil;
import com.yljt.dnfhelper.R;

class ObjectPriceClickListener implements View.OnClickListener {

	final ObjectPriceTableActivity activity;

	ObjectPriceClickListener(
			ObjectPriceTableActivity objectPriceTableActivity) {
		activity = objectPriceTableActivity;
	}

	/**
	 * 添加价格弹出框
	 */
	private void launchAddWindow() {
		// 设置参数传递
		AddObjectWindow
				.setArgs(ObjectPriceTableActivity.objectName, "物品价格", "物品时间", 0);

		Intent intent = new Intent(activity.appContext, AddObjectWindow.class);
		// The window's result returns to this activity under request code 2. Mode 0 passed to
		// setArgs makes the window store a price rather than a new item, and it answers with
		// result 18.
		activity.startActivityForResult(intent, 2);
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
		case R.id.main_left_view: // 返回到上一个页面
			// 回退事件
			activity.finish();
			break;
		case R.id.object_to_table: // 物品走势表
			// The trend page opens only when at least one price exists; otherwise a toast explains
			// why.
			if (ObjectPriceTableActivity.items.size() > 0) {
				TrendViewActivity.trendTitle = ObjectPriceTableActivity.objectName;
				TrendViewActivity.trendData = ObjectPriceTableActivity.items;

				// 启动到走势表
				activity.startPage(TrendViewActivity.class);
			} else {
				ToastUtil.showToast(activity.appContext, "你还没有添加任何数据！无法生成走势图！");
			}
			break;
		case R.id.add_object_to_table: // 添加新物品价格
			activity.initHook();
			launchAddWindow();
			activity.pickRandom();
			break;
		default:
			break;
		}
	}

}
