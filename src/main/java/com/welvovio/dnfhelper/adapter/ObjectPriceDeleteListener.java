/*
 * Reaches the context through the parent listener's adapter, since it keeps no context of its own.
 * The price is turned into a string by concatenation before the DAO call, and
 * ObjectPriceTableActivity.instance must hold a live activity for the reload.
 */
package com.welvovio.dnfhelper.adapter;

import android.content.DialogInterface;

import com.welvovio.dnfhelper.ObjectPriceTableActivity;
import com.welvovio.dnfhelper.database.ObjectPriceDao;
import com.welvovio.dnfhelper.entity.GameObject;

/**
 * Deletes the one row with the item's name, time and price, then reloads the price table
 * activity.
 */
class ObjectPriceDeleteListener implements DialogInterface.OnClickListener
{
	final ObjectTableDeleteListener parentListener;
	final GameObject object;
	
	ObjectPriceDeleteListener(ObjectTableDeleteListener parentListener,GameObject object)
	{
		this.parentListener = parentListener;
		this.object = object;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ObjectPriceDao dao = new ObjectPriceDao(parentListener.adapter.context);
		String priceStr = object.getPrice()+"";
		dao.deleteByPrice(object.getName(), object.getTime(), priceStr);
		ObjectPriceTableActivity.instance.refreshList();
	}
}
