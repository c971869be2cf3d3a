/*
 * Opens the app's SQLite database at version 1 and creates its two tables the first time it is
 * used. object_table lists items by name and time, and object_price holds price rows per name and
 * time.
 */
package com.welvovio.dnfhelper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DnfSqliteHelper extends SQLiteOpenHelper {

	private Context context;

	public DnfSqliteHelper(Context context) {
		super(context, "dnfsrms.db", null, 1);
		this.context = context;
	}


	@Override
	public void onCreate(SQLiteDatabase database) {
		//语句创建表
		database.execSQL("CREATE TABLE object_table(name varchar(30),time varchar(30))");
		// Neither table declares a key or constraint, so duplicate rows are accepted; the price
		// DAO deletes single rows by rowid for that reason.
		database.execSQL("CREATE TABLE object_price (name varchar(30),time varchar(30),price double(10))");
	}


	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

	}

}
