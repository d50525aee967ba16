package com.elveza.android.fund.util.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elveza.android.fund.util.storage.DataCache;

/**
 * Keeps the last answer of a request (news lists, articles, comments, the estimate and
 * favourite lists) as text under a key, so a screen can show it again without the network.
 */
public class CacheManager {

	private static CacheManager instance;

	private final DataCache store;

	protected CacheManager(Context context) {
		store = new DataCache(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	public static synchronized CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context);
		}
		return instance;
	}

	public void put(String key, String value) {
		store.write(key, value);
	}

	/** The text stored under key, or null. */
	public String get(String key) {
		return store.read(key);
	}

	/** Whether a network is connected. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Fresh data is asked for while a network is connected; otherwise the cache is shown. */
	public static boolean shouldRefresh(Context context) {
		return isNetworkAvailable(context);
	}
}
