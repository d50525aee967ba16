/*
 * Singleton data access for the "newschannel" table in "fundeastmoney.db". The constructor runs
 * the table's create statement once and records it in the static TABLES_CREATED map. That same map
 * is the schema DatabaseHelper uses in onCreate and onUpgrade. Each interface operation opens the
 * database itself and closes it in a finally block. Failures are caught: an insert reports false,
 * a query returns the rows read so far, and a delete shows nothing.
 */
package com.elveza.android.fund.util.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新闻频道表的sqlite 数据访问对象。
 * 
 */
public class SqliteChannelDao implements ChannelDao {

	/**
	 * Created on first call; the Context of that first caller is kept for the helper's whole
	 * lifetime.
	 */
	private static SqliteChannelDao _instance = null;
	private final Context context;
	private DatabaseHelper helper;
	private SQLiteDatabase db;

	/**
	 * Table name to create SQL; filled by createTables and shared with the helper as its schema.
	 */
	private static final Map<String, String> TABLES_CREATED = new HashMap<String, String>();

	/** 取得单例Dao。 */
	public static ChannelDao getInstance(Context context) {
		if (_instance == null) {
			_instance = new SqliteChannelDao(context);
		}
		return _instance;
	}

	private SqliteChannelDao(Context context) {
		this.context = context;
		this.helper = new DatabaseHelper(this.context, "fundeastmoney.db", null, 1, TABLES_CREATED);
		// Runs in the constructor so the table exists before any insert or query.
		createNewsChannelTable();
	}

	private void createNewsChannelTable() {
		Map<String, String> sql = new HashMap<String, String>();
		sql.put(
						"newschannel",
						"create table if not exists newschannel(_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT , name TEXT , orderid INTEGER , top INTEGER , note TEXT , style TEXT , selected SELECTED)");
		createTables(sql);
	}

	/** 取得一个可写的Dao */
	public SqliteChannelDao openWritable() {
		db = helper.getWritableDatabase();
		return this;
	}

	/** 取得一个可读的Dao */
	public SqliteChannelDao openReadable() {
		db = helper.getReadableDatabase();
		return this;
	}

	/** 如果您确定这个Dao不再使用, 请一定记得调用此方法关闭这个Dao。 */
	public void closeHelper() {
		this.helper.close();
	}

	/**
	 * 创建表，使用Map主要考虑表名和创建表的SQL的对应关系。
	 * 
	 * @param map
	 */
	public void createTables(Map<String, String> map) {
		// An empty map opens nothing. A table name already in TABLES_CREATED is skipped, so each
		// name's SQL runs at most once per process.
		if (map.size() > 0) {
			try {
				this.openWritable();
				Set<String> keys = map.keySet();
				for (String key : keys) {
					if (!TABLES_CREATED.containsKey(key)) {
						this.db.execSQL(map.get(key));
						TABLES_CREATED.put(key, map.get(key));
					}
				}
			} finally {
				this.closeHelper();
			}
		}
	}

	/** 向表中插入一行 */
	public long insertRow(String tableName, ContentValues cv) {
		// db must already be open through openWritable or openReadable; SQLiteDatabase.insert
		// returns the new row id, or -1 on error.
		return this.db.insert(tableName, null, cv);
	}

	@Override
	public boolean insertChannel(ChannelItem item) {
		long result;
		boolean isSuccess = false;
		try {
			this.openWritable();
			db.beginTransaction();
			ContentValues cv = new ContentValues();
			cv.put("name", item.getName());
			cv.put("id", item.getId());
			// SQLite matches column names without regard to case, so this fills the orderid
			// column.
			cv.put("orderId", item.getOrderId());
			cv.put("selected", item.getSelected());
			cv.put("top", item.getTop());
			cv.put("note", item.getNote());
			cv.put("style", item.getStyle());
			result = insertRow("newschannel", cv);
			if (result != -1) {
				isSuccess = true;
			}
			// Without this call, endTransaction below would roll the insert back.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// 插入数据异常
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		return isSuccess;
	}

	@Override
	public List<Map<String, String>> queryChannels(String params, String[] vulues) {
		List<Map<String, String>> datas = new ArrayList<>();
		Cursor cursor = null;
		try {
			this.openReadable();
			// params is a WHERE clause without the word WHERE, and vulues fill its ? placeholders;
			// a null params returns every row.
			cursor = db.query(false, "newschannel", null, params, vulues, null, null,
					null, null);
			int columnCount = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				Map<String, String> posters = new HashMap<String, String>();
				for (int i = 0; i < columnCount; i++) {
					String columnName = cursor.getColumnName(i);
					String columnValue = cursor.getString(cursor.getColumnIndex(columnName));
					// NULL columns become "", so callers cannot tell NULL from an empty string.
					if (columnValue == null) {
						columnValue = "";
					}
					posters.put(columnName, columnValue);
				}
				datas.add(posters);
			}
		} catch (Exception e) {
			// 查询异常
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return datas;
	}

	@Override
	public void deleteAllChannels() {
		try {
			this.openWritable();
			// 清空数据表
			db.execSQL("DELETE FROM newschannel;");
			resetSequence();
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 重置sqlite自增id，存放在一个系统表sqlite_sequence里。删除表记录，默认id自增还是基于原来的数，未从头开始。
	 */
	private void resetSequence() {
		// Touches only the newschannel row; with the table emptied first, the next AUTOINCREMENT
		// _id is 1.
		String sql = "update sqlite_sequence set seq=0 where name='newschannel'";
		db.execSQL(sql);
	}
}
