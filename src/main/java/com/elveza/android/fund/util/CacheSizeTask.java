/*
 * Sums the sizes of four caches on a background thread: data, image, file and web. It then passes
 * the total as a formatted KB or MB string to the callback on the main thread.
 * WebCacheManager.calculateCacheSize creates and runs it.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.AsyncTask;

import com.elveza.android.fund.util.storage.DataCache;

import java.text.DecimalFormat;

/**
 *异步获取缓存的大小 
 *
 */
public class CacheSizeTask extends AsyncTask {

	private CacheSizeCallback callback;
	private Context context;

	final WebCacheManager manager;

	public CacheSizeTask(WebCacheManager manager, Context context, CacheSizeCallback callback) {
		this.manager = manager;
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		long size = 0L;
		
		size += new DataCache(context).getCacheSize();
		size += ImageLoader.getCacheSize(context);
		size += FileCacheUtil.getFileCacheSize(context);
		size += manager.getWebCacheSize(context);

		// Totals under 1 MiB show as KB and larger ones as MB, with two decimals and grouping. For
		// example, 512 bytes gives 0.50KB and 1,572,864 bytes gives 1.50MB.
		String cacheSize = "0.00KB";
		if (size == 0) {
			cacheSize = "0.00KB";
		} else {
			if (size < 1024 * 1024) {
				Double a = Double.valueOf(size) / Double.valueOf(1024);
				DecimalFormat myformat = new DecimalFormat("#,##0.00");
				cacheSize = myformat.format(a) + "KB";
			} else {
				Double a = Double.valueOf(size) / Double.valueOf(1024.0 * 1024.0);
				DecimalFormat myformat = new DecimalFormat("#,##0.00");
				cacheSize = myformat.format(a) + "MB";
			}
		}
		return cacheSize;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (callback != null) {
			// The shared flag is set only when a callback exists, just before that callback is
			// called.
			WebCacheManager.cacheCleared=true;
			callback.onResult(result.toString());
		}
	}

}
