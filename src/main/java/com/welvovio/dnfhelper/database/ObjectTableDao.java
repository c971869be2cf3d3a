/*
 * Keeps the list of tracked items in object_table, using the same open, run, close pattern on each
 * call as the price DAO. Deleting an item by name also removes its rows from object_price, so no
 * prices are left for an item that is no longer listed.
 */
package com.welvovio.dnfhelper.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvovio.dnfhelper.entity.GameObject;

import java.util.ArrayList;

public class ObjectTableDao extends DatabaseManager {

	public ObjectTableDao(Context context) {
		super(context);
	}

	/**
	 *  查询全部
	 */
	public ArrayList<GameObject> loadAll(){
		ArrayList<GameObject> result = new ArrayList<GameObject>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Rows come back sorted by name; GameObject is built with the two-argument constructor
		// because this table stores no price.
		Cursor cursor = db.rawQuery("select * from object_table order by name asc", null);
		while(cursor.moveToNext()){
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String time = cursor.getString(cursor.getColumnIndex("time"));
			result.add(new GameObject(name,time));
		}
		db.close();
		cursor.close();
		return result;
	}

	/**
	 *  添加对象表
	 */
	public void insert(GameObject obj){
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "insert into object_table values(?,?)";
		Object[] objs = new Object[]{obj.getName(),obj.getTime()};
		db.execSQL(sql, objs);
		db.close();
	}
	
	/**
	 *  根据名字删除商品
	 */
	public void deleteByName(String name){
		SQLiteDatabase db = helper.getReadableDatabase();
		// Both deletes remove every row with that name, not just one, and they run one after the
		// other on the same connection.
		db.execSQL("delete from  object_table where name=?", new String[]{name});
		db.execSQL("delete from  object_price where name=?", new String[]{name});
		db.close();
	}

	/**
	 * 查看有多少条记录
	 */
	public int count(){
		SQLiteDatabase db = helper.getReadableDatabase();
		// Returns the row count as an int, which is 0 for an empty table.
		Cursor cursor = db.rawQuery("select count(*) from object_table",null);
		cursor.moveToFirst();
		long size = cursor.getLong(0);
		db.close();
		cursor.close();
		return (int) size;
	}
}
