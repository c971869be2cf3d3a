/*
 * Lists every object stored through ObjectTableDao; add-button clicks and item clicks are handled
 * by separate listener objects. The DAO, adapter and list are static and instance is set in
 * onCreate, so other classes can reach and refresh them. onActivityResult and refreshList reload
 * all rows and hand the list to the adapter.
 */
package com.welvovio.dnfhelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welvovio.dnfhelper.adapter.ObjectAdapter;
import com.welvovio.dnfhelper.database.ObjectTableDao;
import com.welvovio.dnfhelper.entity.GameObject;
import com.yljt.dnfhelper.R;

import java.util.ArrayList;

public class ObjectTableActivity extends BaseHaveTopBackActivity {
	public static ObjectTableActivity instance = null;
	
	public static ObjectAdapter adapter = null;
	public static ArrayList<GameObject> items = null;
	public static ObjectTableDao objectDao = null;

	private Button addButton;
	private ListView listView;
	
	View.OnClickListener addClickListener = new ObjectTableAddListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ObjectItemClickListener(this);
	
	public void initTable(){
		objectDao = new ObjectTableDao(activity);
		// An empty table skips loadAll and binds a fresh empty list.
		if(objectDao.count()>0){
			items = objectDao.loadAll();
		}else{
			items = new ArrayList<GameObject>();
		}
		adapter = new ObjectAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Requires initTable to have run, since objectDao and adapter are created there.
	 */
	public void refreshList(){
		 items = objectDao.loadAll();
		 adapter.replaceObjects(items);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 with result code 17 triggers a reload; other pairs leave the list as
		// it is.
		if(resultCode == 17 && requestCode == 2){
			items = objectDao.loadAll();
			adapter.replaceObjects(items);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.object_view);
		initTopBar();
		titleView.setText("物品统计表格");
		addButton = (Button) findViewById(R.id.add_object_to_table);
		listView = (ListView) findViewById(R.id.object_listview);
		addButton.setOnClickListener(addClickListener);
		instance = this;
		initTable();
	}
}
