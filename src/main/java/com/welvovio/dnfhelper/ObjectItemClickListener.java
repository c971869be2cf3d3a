package com.welvovio.dnfhelper;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked item's name through a static setter and then opens its price table.
 */
class ObjectItemClickListener implements AdapterView.OnItemClickListener {

	final ObjectTableActivity activity;

	ObjectItemClickListener(ObjectTableActivity objectTableActivity) {
		activity = objectTableActivity;
	}

	/**
	 * Callback method to be invoked when an item in this AdapterView has been
	 * clicked.
	 * <p>
	 * Implementers can call getItemAtPosition(position) if they need to access
	 * the data associated with the selected item.
	 *
	 * @param parent
	 *            The AdapterView where the click happened.
	 * @param view
	 *            The view within the AdapterView that was clicked (this will be
	 *            a view provided by the adapter)
	 * @param position
	 *            The position of the view in the adapter.
	 * @param id
	 *            The row id of the item that was clicked.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 页面跳转到对象详细界面
		ObjectPriceTableActivity.setObjectName(""
				+ ObjectTableActivity.items.get(position).getName());
		// The position indexes the static items list, so that list must match the adapter's
		// current contents.
		activity.startActivityWithExtra(ObjectPriceTableActivity.class, null);
	}

}
