package com.welvovio.dnfhelper.adapter;

import android.content.DialogInterface;

import com.welvovio.dnfhelper.ObjectPriceTableActivity;
import com.welvovio.dnfhelper.database.ObjectPriceDao;

/**
 * Deletes by the price's string form, so every row with the same price text is removed. It then
 * reloads the price table activity.
 */
class ObjectPriceDeleteListener implements DialogInterface.OnClickListener
{
	final ObjectTableDeleteListener parentListener;
	final double price;
	
	ObjectPriceDeleteListener(ObjectTableDeleteListener parentListener,double price)
	{
		this.parentListener = parentListener;
		this.price = price;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ObjectPriceDao dao = new ObjectPriceDao(parentListener.adapter.context);
		// The double is turned into text with Java's default formatting, for example 1500.0.
		String priceStr = price+"";
		dao.deleteByPrice(priceStr);
		ObjectPriceTableActivity.instance.refreshList();
	}
}
