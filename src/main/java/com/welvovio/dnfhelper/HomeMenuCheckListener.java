package com.welvovio.dnfhelper;

import android.widget.RadioGroup;

import com.yljt.dnfhelper.R;

/**
 * Maps each menu button to tab 0 to 3. An unknown id keeps the previous tab, and the content is
 * still switched.
 */
class HomeMenuCheckListener implements
		RadioGroup.OnCheckedChangeListener {

	final HomePageActivity activity;

	HomeMenuCheckListener(HomePageActivity homePageActivity) {
		activity = homePageActivity;
	}

	/**
	 * Called when the checked radio button has changed.
	 *
	 * @param group
	 * @param checkedId
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tab indexes must match the order switchContent expects.
		switch (checkedId) {
		case R.id.home_page_menu_group_tool:// 游戏工具
			activity.currentTab = 0;
			break;
		case R.id.home_page_menu_group_news:// 官方新闻
			activity.currentTab = 1;
			break;
		case R.id.home_page_menu_group_strategy:// 游戏攻略
			activity.currentTab = 2;
			break;
		case R.id.home_page_menu_group_more:// 更多选项
			activity.currentTab = 3;
			break;
		default:
			break;
		}
		// 切换主界面
		activity.selectTab(activity.currentTab);
	}

}
