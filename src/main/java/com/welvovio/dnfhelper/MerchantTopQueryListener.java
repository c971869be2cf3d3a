/*
 * Receives the User query result for the merchant wealth ranking, logs the outcome, and passes a
 * non-empty list to the activity's rank adapter.
 */
package com.welvovio.dnfhelper;

import cn.bmob.v3.listener.FindListener;

import com.mirezo.util.common.Logger;
import com.welvovio.dnfhelper.entity.User;

import java.util.List;

class MerchantTopQueryListener extends FindListener<User> {

	final MerchantTopListActivity activity;

	MerchantTopQueryListener(MerchantTopListActivity merchantTopListActivity) {
		activity = merchantTopListActivity;
	}

	@Override
	public void onError(int i, String arg0) {

		Logger.log(getClass(), "获取商人财富榜失败!");

	}

	@Override
	public void onSuccess(List<User> list) {

		Logger.log(getClass(), "获取商人财富榜成功!");

		// A null or empty list leaves the adapter's current users unchanged.
		if (list != null && list.size() > 0) {
			activity.rankAdapter.replaceUsers(list);
		}

	}

}
