/*
 * Receives the outcome of saving a newly created user and only logs success or failure; the error
 * code and message are not logged and nothing is retried.
 */
package com.welvovio.dnfhelper;

import cn.bmob.v3.listener.SaveListener;

import com.mirezo.util.common.Logger;

class UserSaveListener extends SaveListener {

	final HomePageActivity activity;

	UserSaveListener(HomePageActivity homePageActivity) {
		activity = homePageActivity;
	}

	/**
	 * 保存失败的回调
	 *
	 * @param code
	 * @param msg
	 */
	@Override
	public void onFailure(int code, String msg) {
		Logger.log(getClass(), "新增用户保存失败!");
	}

	/**
	 * 保存成功的回调
	 */
	@Override
	public void onSuccess() {
		Logger.log(getClass(), "新增用户保存成功!");
	}

}
