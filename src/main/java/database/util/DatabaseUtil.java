package database.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elveza.android.fund.util.data.FundDatabase;

/**
 * Schema checks for the push message database: whether a table, and a column of it, exist.
 */
public class DatabaseUtil {

	public static boolean tableExists(SQLiteDatabase db, String tableName) {
		return FundDatabase.tableExists(db, tableName);
	}

	public static boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
			int nameIndex = cursor.getColumnIndex("name");
			while (cursor.moveToNext()) {
				if (columnName.equalsIgnoreCase(cursor.getString(nameIndex))) {
					return true;
				}
			}
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
