/*
 * Gives each DAO subclass its own SQLite helper, built from the context passed in.
 */
package com.welvovio.dnfhelper.database;

import android.content.Context;

public class DatabaseManager {

	public DnfSqliteHelper helper = null;

	public DatabaseManager(Context context) {
		this.helper = new DnfSqliteHelper(context);
	}
}
