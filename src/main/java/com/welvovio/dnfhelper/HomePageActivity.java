/*
 * Main screen with a four-tab radio menu that swaps fragments into one container, plus an ad area
 * and a network notice. onCreate starts a Bmob query for the user whose userID is this device's
 * id, then binds the views and selects tab 0. createUser builds a new user with vip false and a
 * random merchant name, stores it in the shared currentUser and saves it. Back presses open the
 * exit dialog instead of closing the screen.
 */
package com.welvovio.dnfhelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.welvovio.dnfhelper.entity.User;
import com.welvovio.dnfhelper.fragment.BaseFragment;
import com.welvovio.dnfhelper.fragment.HomeMoreFragment;
import com.welvovio.dnfhelper.fragment.HomeNewsFragment;
import com.welvovio.dnfhelper.fragment.HomeToolFragment;
import com.welvovio.dnfhelper.helper.MerchantNameGenerator;
import com.mirezo.util.common.DeviceIdProvider;
import com.yljt.dnfhelper.R;

@SuppressLint("HandlerLeak")
public class HomePageActivity extends BaseHaveFragmentActivity implements android.view.View.OnClickListener  {
	/**
	 * Static reference assigned at the end of onCreate; it stays null until then.
	 */
	public static HomePageActivity instance = null;
	
	private RadioGroup menuGroup;//菜单radiogroup组
	//定义常量,tab的数量
	private final int tabCount = 4;
	
	int currentTab=0;
	
	RadioGroup.OnCheckedChangeListener tabChangeListener = new HomeMenuCheckListener(this);
	
	private RelativeLayout adContainer = null;//广告view容器
	private TextView alertView = null;//提示文字
	private ImageView removeAdButton = null;//移除广告按钮

	/**
	 * num is a tab index from 0 to 3. The chosen button gets the clicked background and the other
	 * three get the normal one, then its content is shown. The first four children of the menu
	 * group must be RadioButtons, or the cast throws.
	 */
	void selectTab(int num) {
        for (int i = 0; i < tabCount; i++) {
            RadioButton radioButton = (RadioButton) menuGroup.getChildAt(i);
            if(num == i){
            	radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.topbar_bg_clicked));
            }else{
            	radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.topbar_bg));
            }
        }
        switchContent(num);
    }
    
    /**
     * The placeholder goes in first and is then replaced by the tab's fragment; tabs 1 and 2 both
     * get a HomeNewsFragment.
     */
    private void switchContent(int id) {
        this.showPlaceholder(R.id.home_content_fragment);
        BaseFragment localFragment = null;
        switch (id) {
            case 0: {
            	localFragment = new HomeToolFragment();
                break;
            }
            case 1: {
            	localFragment = new HomeNewsFragment();
                break;
            }
            case 2: {
            	localFragment = new HomeNewsFragment();
            	break;
            }
            case 3: {
            	localFragment = new HomeMoreFragment();
            	break;
            }
        }
        replaceFragment(R.id.home_content_fragment, localFragment);
    }
    
    /**
     * The query runs asynchronously and UserQueryListener receives the result, so currentUser may
     * still be unset when bindViews runs.
     */
    private void loadUserInfo(){
    	BmobQuery<User> query = new BmobQuery<User>();
    	query.addWhereEqualTo("userID", DeviceIdProvider.getDeviceId(activity));
    	query.findObjects(activity, new UserQueryListener(this));
    }
    
    /**
     * currentUser is assigned before the save completes; UserSaveListener receives the outcome.
     */
    final void createUser(){
    	currentUser = new User();
    	currentUser.setUserID(DeviceIdProvider.getDeviceId(activity));
    	currentUser.setVip(false);
    	currentUser.setName(""+MerchantNameGenerator.getInstance().randomMerchantName());
    	currentUser.save(activity, new UserSaveListener(this));
    }
    
    /**
     * Runs after setContentView. selectTab(0) shows the first tab at start, and setNetworkState
     * reads the application's enabled flag.
     */
    private void bindViews(){
    	adContainer = (RelativeLayout) findViewById(R.id.ad_layout);
    	alertView = (TextView) findViewById(R.id.alert_user_info);
    	removeAdButton = (ImageView) findViewById(R.id.remove_ad_imageview);
    	menuGroup = (RadioGroup)this.findViewById(R.id.home_page_menu_group);
    	menuGroup.setOnCheckedChangeListener(tabChangeListener);
    	removeAdButton.setOnClickListener(this);
    	selectTab(0);
    	setNetworkState(app.enabled);
    }
    
    
	/**
	 * false shows the warning text, the ad container and the remove button; true empties the ad
	 * container and shows it, leaving the other two views as they were.
	 */
	public void setNetworkState(boolean networkMsg){
		if(!networkMsg){//无网络
			alertView.setText("当前网络不可用!");
			alertView.setVisibility(View.VISIBLE);
			adContainer.setVisibility(View.VISIBLE);
			removeAdButton.setVisibility(View.VISIBLE);
		}else{
			adContainer.removeAllViews();
			adContainer.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Only the remove-ad image is handled, and it hides both itself and the ad container.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.remove_ad_imageview:
			removeAdButton.setVisibility(View.GONE);
			adContainer.setVisibility(View.GONE);
			break;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HomePageActivity.this.setContentView(R.layout.home_page_view);
		loadUserInfo();
		bindViews();
		instance = this;
	}
	
	/**
	 * Consumes the back key-down so the activity does not finish, and opens the exit dialog
	 * instead; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			showExitDialog(activity);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
