/*
 * Receives the result of saving a sign-in and keeps the reward amount so the success dialog can
 * show it. Failures are only logged.
 */
package com.welvovio.dnfhelper.fragment;

import cn.bmob.v3.listener.UpdateListener;

import com.mirezo.util.common.Logger;
import com.welvovio.dnfhelper.view.DialogUtil;

class SignInUpdateListener extends UpdateListener{
	
	final HomeMoreClickListener outer;
	final int reward;

	SignInUpdateListener(HomeMoreClickListener homeMoreClickListener, int random) {
		this.outer = homeMoreClickListener;
		this.reward = random;
	}

	@Override
	public void onFailure(int code, String message) {
		Logger.log(this.getClass(), "更新签到时间失败！" + message);
	}

	@Override
	public void onSuccess() {
		Logger.log(this.getClass(), "更新签到时间成功！");

		// onResume() also works out canSignIn again from the new lastSignInTime.
		outer.owner.canSignIn = false;
		// Calling onResume directly redraws the button as signed in and the coin text with the new
		// total.
		outer.owner.onResume();
		DialogUtil.showMessage("恭喜你，签到成功，获得" + reward + "个金币!", outer.owner.activity);
	}
}
