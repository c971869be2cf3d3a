/*
 * Shows a grid of fixed forum links; tapping one opens its page in HtmlActivity. The list is
 * rebuilt in code each time the view is created. It is kept in newsItems so NewsItemClickListener
 * can look up the URL by grid position.
 */
package com.welvovio.dnfhelper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.welvovio.dnfhelper.adapter.NewsAdapter;
import com.welvovio.dnfhelper.entity.NewsItem;
import com.yljt.dnfhelper.R;

import java.util.ArrayList;

/**
 *  主要做新闻的展示
 */
public class HomeNewsFragment extends BaseFragment {

	//用网格的方式来展示贴吧
	private GridView gridView = null;

	private NewsAdapter adapter = null;
	
	/**
	 * Package-visible so NewsItemClickListener can read it; clicks index it by grid position, so
	 * its order must match the order the adapter shows.
	 */
	ArrayList<NewsItem> newsItems = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_home_news_view, null);
		ImageView leftView = (ImageView) view.findViewById(R.id.main_left_view);
		// Hides the header's left button, as the other home tabs do.
		leftView.setVisibility(View.INVISIBLE);
		initGrid(view);
		return view;
	}

	/**
	 *  初始化gridview
	 */
	private void initGrid(View view) {
		//找到gridview
		this.gridView = (GridView) view.findViewById(R.id.news_grid_listview);
		
		//设置内容
		newsItems = new ArrayList<NewsItem>();
		newsItems.add(new NewsItem(0, "DNF商人吧", "http://tieba.baidu.com/f?kw=dnf%C9%CC%C8%CB"));
		newsItems.add(new NewsItem(1, "DNF深渊吧", "http://tieba.baidu.com/f?kw=dnf%C9%EE%D4%A8&fr=ala0"));
		newsItems.add(new NewsItem(2, "DNF红眼吧", "http://tieba.baidu.com/f?kw=dnf%BA%EC%D1%DB&fr=ala0"));
		newsItems.add(new NewsItem(3, "DNF搬砖吧", "http://tieba.baidu.com/f?kw=dnf%B0%E1%D7%A9&fr=ala0"));
		newsItems.add(new NewsItem(4, "DNF官方吧", "http://tieba.baidu.com/f?kw=dnf"));
		
		// The adapter is built from this list in this order, which is what lets a grid position
		// select the matching item's URL.
		this.adapter = new NewsAdapter(getActivity(), newsItems);

		gridView.setAdapter(adapter);

		//设置onClick事件
		gridView.setOnItemClickListener(new NewsItemClickListener(this));
	}
	
}
