/*
 * Handles the delete button of the confirmation dialog by deleting by name only, then asking the
 * table activity to reload. ObjectTableActivity.instance must hold a live activity when the button
 * is pressed.
 */
package com.welvovio.dnfhelper.adapter;

import android.content.DialogInterface;

import com.welvovio.dnfhelper.ObjectTableActivity;
import com.welvovio.dnfhelper.database.ObjectTableDao;

class ObjectDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final ObjectDeleteListener parentListener;
	final String objectName;
	
	ObjectDeleteConfirmListener(ObjectDeleteListener parentListener,String objectName)
	{
		this.parentListener = parentListener;
		this.objectName = objectName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ObjectTableDao dao = new ObjectTableDao(parentListener.adapter.context);
		dao.deleteByName(objectName);
		ObjectTableActivity.instance.refreshList();
	}
}
