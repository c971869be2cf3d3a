/*
 * Receives the result of saving a new signature. On success it shows the name on screen and
 * confirms with a dialog; on failure it only logs the message.
 */
package com.welvovio.dnfhelper.fragment;

import cn.bmob.v3.listener.UpdateListener;

import com.mirezo.util.common.Logger;
import com.welvovio.dnfhelper.BaseActivity;
import com.welvovio.dnfhelper.view.DialogUtil;

class NameUpdateListener extends UpdateListener{
	
	final NameInputCallback outer;
	NameUpdateListener(NameInputCallback nameInputCallback) {
		outer = nameInputCallback;
	}

	@Override
	public void onFailure(int code, String message) {
		Logger.log(this.getClass(), "更新个性签名失败！" + message);
	}

	@Override
	public void onSuccess() {
		// Reaches the fragment through the callback, then the click listener, then its owner.
		outer.outer.owner.nameView.setText("" + BaseActivity.currentUser.name);
		Logger.log(this.getClass(), "更新个性签名成功！");
		DialogUtil.showMessage("恭喜你，更新个性签名成功!", outer.outer.owner.activity);
	}
}
