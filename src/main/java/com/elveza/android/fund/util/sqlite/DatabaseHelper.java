/*
 * A SQLiteOpenHelper whose schema is a map from table name to create statement. onCreate runs each
 * statement. onUpgrade drops every mapped table, losing its rows, and then recreates it. The map
 * is held by reference, so entries added to it after construction are used too.
 */
package com.elveza.android.fund.util.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DatabaseHelper extends SQLiteOpenHelper {

	private Map<String, String> map;
	
	
	
	DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, Map<String, String> map) {
		// The cursorFactory argument is not passed on; null goes to the superclass.
		super(context, name, null, version);
		this.map = map;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (map != null && map.size() > 0) {
			Set<String> keys = map.keySet();
			for (String key : keys) {
				// Statements run in the map's key order, which for a HashMap is not fixed between
				// tables.
				db.execSQL(map.get(key));
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (map != null && map.size() > 0) {
			Iterator<String> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String tableName = iterator.next();
				String sql = "DROP TABLE IF EXISTS  "+tableName;
				db.execSQL(sql);
			}
		}
		onCreate(db);
	}
}
