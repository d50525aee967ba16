/*
 * Holds one process-wide DatabaseManager that hands out the channel DAO, obtaining it from
 * SqliteChannelDao the first time it is asked for.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.fund.util.sqlite.ChannelDao;
import com.elveza.android.fund.util.sqlite.SqliteChannelDao;

public class DatabaseManager {

	private static DatabaseManager instance = null;
	private Context context;
	private ChannelDao sqliteHelper;

	/**
	 * The first caller's context is kept for the life of the instance, and contexts passed later
	 * are ignored.
	 */
	public static DatabaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager(context);
		}
		return instance;
	}

	private DatabaseManager(Context context) {
		this.context = context;
	}

	/**
	 * 初始化数据库信息
	 * 
	 * @param _context
	 */
	public void initDatabase(Context _context) {
		sqliteHelper = SqliteChannelDao.getInstance(_context);
	}

	/**
	 * This is null until initDatabase has run; getHelper avoids that by initializing first.
	 */
	public ChannelDao getDatabase() {
		return sqliteHelper;
	}

	/** The channel database, opened on first use (nothing else calls initDatabase). */
	public ChannelDao getHelper() {
		if (sqliteHelper == null) {
			initDatabase(context);
		}
		return getDatabase();
	}
}
