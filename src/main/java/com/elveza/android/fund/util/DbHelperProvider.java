package com.elveza.android.fund.util;

import android.content.Context;

/**
 * The news channel database: the one DatabaseManager, with its database opened on first use
 * (nothing else calls initDatabase).
 */
public class DbHelperProvider {
	public static DatabaseManager getHelper(Context context) {
		DatabaseManager manager = DatabaseManager.getInstance(context.getApplicationContext());
		manager.getHelper();
		return manager;
	}
}
