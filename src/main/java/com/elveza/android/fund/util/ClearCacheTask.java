/*
 * Clears cookies, web storage and the saved read-news list in the constructor, on the caller's
 * thread. It then empties the data, file and image caches in the background and calls the callback
 * on the main thread.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.AsyncTask;

import com.elveza.android.fund.util.storage.DataCache;

/**
 *异步清空缓存 
 *
 */

public class ClearCacheTask extends AsyncTask {

	private ClearCallback callback;
	private Context context;

	final WebCacheManager manager;

	public ClearCacheTask(WebCacheManager manager, Context context, ClearCallback callback) {
		this.manager = manager;
		this.context = context;
		this.callback = callback;
		// Because this runs at construction, the web cache is cleared even if execute is never
		// called.
		manager.clearWebCache(context);
		PrefsHelper.getPreferences(context).edit().putString("ReadNewsList", "").commit();
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		new DataCache(context).clearCache();
		FileCacheUtil.clearCacheFiles(context);
		ImageLoader.clearCache(context);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.onComplete();
		}
	}

}
