/*
 * Ranking screen that lists up to 20 users fetched with Bmob, sorted by goldCoinsNow from highest
 * down.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.welvovio.dnfhelper.adapter.UserRankAdapter;
import com.welvovio.dnfhelper.entity.User;
import com.yljt.dnfhelper.R;

import java.util.ArrayList;

public class MerchantTopListActivity extends BaseHaveTopBackActivity{
	UserRankAdapter rankAdapter = null;
	private ListView listView = null;
	private ArrayList<User> users = null;
	
	
	/**
	 * The adapter is bound to an empty list first, so the list view has an adapter while the
	 * asynchronous query runs; MerchantTopQueryListener receives the results. The leading minus in
	 * the order string requests descending order.
	 */
	private void loadRanking() {
		users = new ArrayList<User>();
		rankAdapter = new UserRankAdapter(activity, users);
		listView.setAdapter(rankAdapter);
		BmobQuery<User> bmobQuery = new BmobQuery<User>();
		bmobQuery.order("-goldCoinsNow");
		bmobQuery.setLimit(20);
		bmobQuery.findObjects(activity, new MerchantTopQueryListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchant_top_list_view);
		initTopBar();
		titleView.setText("商人秘书勤劳榜");
		listView = (ListView) findViewById(R.id.merchant_top_listview);
		loadRanking();
	}
}
