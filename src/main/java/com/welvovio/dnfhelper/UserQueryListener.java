/*
 * Resolves the current user from a Bmob User query. The first result becomes
 * BaseActivity.currentUser, while either an error or an empty result makes the home page create a
 * new user.
 */
package com.welvovio.dnfhelper;

import cn.bmob.v3.listener.FindListener;

import com.mirezo.util.common.Logger;
import com.welvovio.dnfhelper.entity.User;

import java.util.List;

class UserQueryListener extends FindListener<User> {

	final HomePageActivity activity;

	UserQueryListener(HomePageActivity homePageActivity) {
		activity = homePageActivity;
	}

	/**
	 * 执行失败的回调
	 *
	 * @param code
	 * @param msg
	 */
	@Override
	public void onError(int code, String msg) {
		Logger.log(getClass(), "用户不存在!");

		// 创建新用户
		activity.createUser();
	}

	/**
	 * 执行成功的回调。如果查询成功，但是结果为空也会调用onSuccess
	 *
	 * @param object
	 */
	@Override
	public void onSuccess(List<User> object) {
		if (object != null && object.size() > 0) {
			// When several users match, only the first is used.
			BaseActivity.currentUser = object.get(0);

			Logger.log(getClass(), "用户信息读取成功!");
		} else {
			// 创建新用户
			activity.createUser();
		}
	}

}
