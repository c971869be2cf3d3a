/*
 * Handles taps on the more tab by view id: some taps open other screens, one shows a signature
 * input dialog, and sign-in grants a random reward. Sign-in changes the shared current user in
 * memory, then saves it with update. Redrawing the screen is left to SignInUpdateListener.
 */
package com.welvovio.dnfhelper.fragment;

import android.view.View;

import com.welvovio.dnfhelper.AboutUsActivity;
import com.welvovio.dnfhelper.BaseActivity;
import com.welvovio.dnfhelper.EveryDayOneSteneceActivity;
import com.welvovio.dnfhelper.MerchantTopListActivity;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.welvovio.dnfhelper.helper.IntegralManager;
import com.welvovio.dnfhelper.view.DialogUtil;
import com.yljt.dnfhelper.R;

/**
 *  主界面更多界面的监听事件
 */
class HomeMoreClickListener implements View.OnClickListener{

	/**
	 * Reads and writes the fragment's package-visible canSignIn, isVip, activity and nameView
	 * fields directly.
	 */
	final HomeMoreFragment owner;
	
	HomeMoreClickListener(HomeMoreFragment homeMoreFragment) {
		this.owner = homeMoreFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_about_us:
			//关于我们
			owner.openScreen(AboutUsActivity.class);
			break;
		case R.id.user_center_sign_in:
			
			//签到,如果今天没有签过到的话!
			if (owner.canSignIn) {
				// Without a current user, the tap does nothing.
				if (BaseActivity.currentUser != null) {
					// Saves today's start time rather than the current moment, so the check in onResume()
					// compares equal timestamps.
					BaseActivity.currentUser.setLastSignInTime(NumberFormatter.getTodayStartTime());
					
					//签到成功获取1-10个勤劳币
					int random = (int) (Math.random() * 10.0) + 1;
					// The reward is between 1 and 10: Math.random()*10.0 lies in [0,10), the cast
					// truncates it to 0..9, and one is added. For example, 0.57 gives 5 + 1 = 6.
					IntegralManager.create(owner.activity).addIntegral(random);
					// The same reward is added to goldCoinsNow before the save, so the in-memory
					// total matches what onResume later displays.
					int goldCoinsNow = BaseActivity.currentUser.goldCoinsNow + random;
					BaseActivity.currentUser.setGoldCoinsNow(goldCoinsNow);
					// The sign-in time and coins are changed in memory before the save completes;
					// the listener redraws the screen and shows the reward only on success.
					BaseActivity.currentUser.update(owner.activity, new SignInUpdateListener(this,random));
				}
				
			}else{
				DialogUtil.showMessage("你已经签过到了!", owner.activity);
			}
			break;
		case R.id.user_center_account:
			
			//设置用户的个性签名
			DialogUtil.showInput("请输入你的个性签名", new NameInputCallback(this), owner.activity);
			break;
		case R.id.user_center_dnf_top_list:
			
			//进入商人排行榜的页面
			owner.openScreen(MerchantTopListActivity.class);
			break;
		case R.id.user_info_vip_icon:
			if (owner.isVip) {
				
			}else{
				
			}
			break;
		case R.id.more_dnf_about_us:
			owner.openScreen(EveryDayOneSteneceActivity.class);
			break;
		// Other views that share this listener, such as the gold coin, received gold, feedback and
		// name views, have no case here and do nothing when tapped.
		default:
			break;
		}
	}

}
