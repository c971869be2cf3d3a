/*
 * Shows the more tab: it inflates the layout and sends taps on its views to one shared
 * HomeMoreClickListener. onResume copies the shared current user into the name, coin and VIP
 * views. It also uses lastSignInTime to decide whether sign-in is still allowed today. The
 * package-visible fields canSignIn, isVip and nameView are the state that the listener and its
 * callbacks read and write.
 */
package com.welvovio.dnfhelper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.BaseActivity;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.yljt.dnfhelper.R;

/**
 *  更多界面
 */
public class HomeMoreFragment extends BaseFragment {

	private TextView aboutUsView,feedbackView = null;
	
	//关于DNF
	private TextView dnfAboutUsView,accountView = null;
	
	//VIP标志
	private ImageView vipIcon = null;
	
	//用户名字
	TextView nameView = null;
	
	private TextView signInView,goldCoinsView,receiveGoldView,topListView = null;
	
	/**
	 * Starts true and is recalculated in onResume; the click listener checks it before granting a
	 * reward.
	 */
	boolean canSignIn = true;
	
	/**
	 * Copied from the current user in onResume; it keeps its previous value when there is no user.
	 */
	boolean isVip = false;

	/**
	 *  监听点击事件
	 */
	View.OnClickListener clickListener = new HomeMoreClickListener(this);



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout attributes are not applied from
		// a container.
		View view = inflater.inflate(R.layout.fragment_home_more_view, null);
		ImageView leftView = (ImageView) view.findViewById(R.id.main_left_view);
		// The shared header's left button is hidden on this tab.
		leftView.setVisibility(View.INVISIBLE);
		this.aboutUsView = (TextView) view.findViewById(R.id.more_about_us);
		this.dnfAboutUsView = (TextView) view.findViewById(R.id.more_dnf_about_us);
		// This view shows the user's name field, which the account entry edits as the signature.
		this.nameView = (TextView) view.findViewById(R.id.user_info_intergral);
		this.vipIcon = (ImageView) view.findViewById(R.id.user_info_vip_icon);
		this.signInView = (TextView) view.findViewById(R.id.user_center_sign_in);  //签到
		this.accountView = (TextView) view.findViewById(R.id.user_center_account);  //签名
		this.goldCoinsView = (TextView) view.findViewById(R.id.user_center_gold_coins);    //勤劳币数量
		this.receiveGoldView = (TextView) view.findViewById(R.id.user_center_receive_gold);   //金币数量
		this.topListView = (TextView) view.findViewById(R.id.user_center_dnf_top_list);       //商人排行榜
		this.feedbackView = (TextView) view.findViewById(R.id.more_dnf_feedback_us);    //意见反馈
		
		
		// All views share one listener, which tells them apart by id.
		this.aboutUsView.setOnClickListener(clickListener);
		this.dnfAboutUsView.setOnClickListener(clickListener);
		
		this.nameView.setOnClickListener(clickListener);
		this.signInView.setOnClickListener(clickListener);
		this.accountView.setOnClickListener(clickListener);
		this.goldCoinsView.setOnClickListener(clickListener);
		this.receiveGoldView.setOnClickListener(clickListener);
		this.topListView.setOnClickListener(clickListener);
		this.vipIcon.setOnClickListener(clickListener);
		this.feedbackView.setOnClickListener(clickListener);
		
		// A disabled view receives no taps, so the name can only be changed through the account
		// entry.
		this.nameView.setEnabled(false);
		return view;
	}
	
	
	/**
	 * Refreshes user info each time onResume() runs. SignInUpdateListener also calls it after a
	 * successful sign-in.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		if (BaseActivity.currentUser != null) {
			
			// Adding the empty string turns a null name into the text "null" instead of throwing.
			nameView.setText(""+BaseActivity.currentUser.name);
			goldCoinsView.setText("勤劳值:" + BaseActivity.currentUser.goldCoinsNow);
			
			//检查用户是否签到
			if (NumberChecker.isValid(BaseActivity.currentUser.lastSignInTime)) {
				//检查用户今天是否已签到
				if (BaseActivity.currentUser.lastSignInTime >= NumberFormatter.getTodayStartTime()) {
					//如果上次签到时间不早于今天的凌晨时间，那么就是今天已经签过到了!
					canSignIn = false;
					// Example: sign-in stored today's start time T, so later the same day T >= T
					// and the button greys out. After midnight the start time moves past T, so the
					// other branch enables it again. If NumberChecker rejects lastSignInTime,
					// neither branch runs and canSignIn keeps its previous value.
					signInView.setText("已签到");
					signInView.setTextColor(resources.getColor(R.color.gainsboro));
				}else{
					//如果是今天没有签到过
					canSignIn = true;
					signInView.setText("签到");
					signInView.setTextColor(resources.getColor(R.color.user_center_green_bule));
				}
			}
			
			// Saved so the listener's VIP icon case can read it.
			this.isVip = BaseActivity.currentUser.isVip;
			if (isVip) {
				vipIcon.setImageResource(R.drawable.vip_1);
			}else{
				vipIcon.setImageResource(R.drawable.vip_0);
			}
			
		}else{
			// Without a user, sign-in is refused, and the listener shows the already-signed-in
			// message instead.
			canSignIn = false;
		}
		
		if (!isVip) {
		}
	}
}
