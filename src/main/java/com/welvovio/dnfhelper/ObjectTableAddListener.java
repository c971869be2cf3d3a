package com.welvovio.dnfhelper;

import android.content.Intent;
import android.view.View;

import com.yljt.dnfhelper.R;

/**
 * Mode 1 opens AddObjectWindow for a new item name, with no second field label.
 */
class ObjectTableAddListener implements View.OnClickListener {

	final ObjectTableActivity activity;

	ObjectTableAddListener(ObjectTableActivity objectTableActivity) {
		activity = objectTableActivity;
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
		case R.id.add_object_to_table:
			AddObjectWindow.setArgs("添加新物品", "物品名称", "", 1);
			Intent intent = new Intent(activity.appContext, AddObjectWindow.class);
			activity.startActivityForResult(intent, 2);
			break;
		default:
			break;
		}
	}

}
