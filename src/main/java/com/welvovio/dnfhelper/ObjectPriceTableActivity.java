/*
 * Lists stored price records whose name column equals the static objectName, which setObjectName
 * must set before this screen opens. The adapter and item list are static and instance is set in
 * onCreate, so other classes can reach the live list. onActivityResult and refreshList both query
 * the DAO again and give the new list to the adapter.
 */
package com.welvovio.dnfhelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welvovio.dnfhelper.adapter.ObjectTableAdapter;
import com.welvovio.dnfhelper.database.ObjectPriceDao;
import com.welvovio.dnfhelper.entity.GameObject;
import com.yljt.dnfhelper.R;

import java.util.ArrayList;

public class ObjectPriceTableActivity extends BaseHaveTopBackActivity{
	public static ObjectPriceTableActivity instance = null;
	
	public static ObjectTableAdapter adapter = null;
	public static ArrayList<GameObject> items = null;
	
	private Button toTableButton;
	private Button addButton;
	private ListView listView;
	public ObjectPriceDao priceDao = null;
	
	View.OnClickListener clickListener = new ObjectPriceClickListener(this);
	public static String objectName = "";
	public static void setObjectName(String name){
		objectName = name;
	}
	
	public void initTable(){
		titleView.setText(objectName+"价格列表");
		priceDao = new ObjectPriceDao(activity);
		// When the table has no rows, the query is skipped and a fresh empty list is used.
		if(priceDao.count()>0){
			items = priceDao.queryByColumn("name", objectName);
		}else{
			items = new ArrayList<GameObject>();
		}
		adapter = new ObjectTableAdapter(activity, items);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Needs initTable to have run first, since priceDao and adapter are created there.
	 */
	public void refreshList(){
		 items = priceDao.queryByColumn("name", objectName);
		 adapter.replaceObjects(items);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when request code 2 comes back with result code 18; any other pair leaves
		// the list unchanged.
		if(resultCode == 18 && requestCode == 2){
			items = priceDao.queryByColumn("name", objectName);
			adapter.replaceObjects(items);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.object_table_view);
		initTopBar();
		toTableButton = (Button) findViewById(R.id.object_to_table);
		addButton = (Button) findViewById(R.id.add_object_to_table);
		listView = (ListView) findViewById(R.id.object_listview);
		toTableButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		instance = ObjectPriceTableActivity.this;
		initTable();
	}
}
