/*
 * Opens the tapped forum link in HtmlActivity.
 */
package com.welvovio.dnfhelper.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welvovio.dnfhelper.HtmlActivity;

/**
 * GridView点击事件的监听器
 *
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener{

	final HomeNewsFragment fragment;

	NewsItemClickListener(HomeNewsFragment homeNewsFragment) {
		this.fragment = homeNewsFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The URL is handed over through a static field set before the activity starts, because
		// the intent carries no extras.
		HtmlActivity.pageUrl = fragment.newsItems.get(position).url;
		
		//进入贴吧
		fragment.openScreen(HtmlActivity.class);
	}

}
