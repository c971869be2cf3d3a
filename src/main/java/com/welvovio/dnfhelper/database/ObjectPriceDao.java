/*
 * Reads and writes price rows in object_price, mapping each row to a GameObject with name, time
 * and price. Each method opens the database, runs one statement and closes it again, so no
 * connection is held between calls. queryByColumn returns matching rows ordered by their time
 * text.
 */
package com.welvovio.dnfhelper.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvovio.dnfhelper.entity.GameObject;

import java.util.ArrayList;

public class ObjectPriceDao extends DatabaseManager {

	public ObjectPriceDao(Context context) {
		super(context);
	}

	/**
	 * 查询有多少条记录
	 */
	public int count(){
		SQLiteDatabase db = helper.getReadableDatabase();
		// count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table
		// and the result is 0; the long is narrowed to int.
		Cursor cursor = db.rawQuery("select count(*) from object_price", null);
		cursor.moveToFirst();
		long size = cursor.getLong(0);
		db.close();
		cursor.close();
		return (int) size;
	}
	
	/**
	 *  根据列名查询
	 */
	public ArrayList<GameObject> queryByColumn(String columnName,String value){
		ArrayList<GameObject> list = new ArrayList<GameObject>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Only the value is bound as a parameter; columnName is joined into the SQL text, so it
		// has to be an actual column such as name or time. The time column is varchar, so the
		// ordering compares strings.
		Cursor cursor = db.rawQuery("select * from object_price  where "+ columnName +"=? order by time asc",new String[]{value});
		while(cursor.moveToNext()){
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String  time = cursor.getString(cursor.getColumnIndex("time"));
			Double price = cursor.getDouble(cursor.getColumnIndex("price"));
			list.add(new GameObject(name, time, price));
		}
		db.close();
		cursor.close();
		return list;
	}


	/**
	 *  添加一条价格记录
	 */
	public void insert(GameObject obj){
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "insert into object_price values(?,?,?)";
		// Values bind in the table's column order: name, time, price.
		Object[] objs = new Object[]{obj.getName(),obj.getTime(),obj.getPrice()};
		db.execSQL(sql,objs);
		db.close();

	}
	
	/**
	 *  根据名称、时间和价格删除一条记录
	 */
	public void deleteByPrice(String name, String time, String price){
		SQLiteDatabase db = helper.getReadableDatabase();
		// The subquery with limit 1 picks a single matching rowid, so when several identical rows
		// exist only one of them is removed.
		db.execSQL("delete from  object_price where rowid in (select rowid from object_price where name=? and time=? and price=? limit 1)", new String[]{name, time, price});
		db.close();
	}

}
