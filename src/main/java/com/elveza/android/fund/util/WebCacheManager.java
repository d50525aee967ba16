/*
 * Lazily created shared instance that starts the cache-size and cache-clear tasks. It also
 * performs the web-side steps: removing cookies, deleting WebView databases, emptying the app's
 * files and cache folders, and clearing a WebView's cache and history. The static cacheCleared
 * flag is set by CacheSizeTask when it reports a size.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.io.File;

/**
 *全局获取缓存大小和清空缓存的方法，处理异步任务 
 *
 */
public class WebCacheManager {

	private static WebCacheManager instance;
	
	public static boolean cacheCleared=false;

	public static WebCacheManager getInstance() {
		if (instance == null) {
			instance = new WebCacheManager();
		}
		return instance;
	}

	public void calculateCacheSize(Context context, CacheSizeCallback callback) {
		new CacheSizeTask(this, context, callback).execute();
	}

	public void clearAllCache(Context context, ClearCallback callback) {
		new ClearCacheTask(this, context, callback).execute();
	}

	/**
	 * Builds a WebView, so it must run on a thread that can create views. ClearCacheTask calls it
	 * from its constructor on the caller's thread.
	 */
	public void clearWebCache(Context context) {
		// clear webclient cookie
		CookieSyncManager.createInstance(context.getApplicationContext());
		CookieSyncManager.getInstance().startSync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();

		// clear webclient cache
		try {
			context.deleteDatabase("webview.db");
			context.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The whole internal files folder is emptied along with the cache folder, not only web
		// data.
		File personal = new File(context.getFilesDir().getAbsolutePath());
		File webCache = new File(context.getCacheDir().getAbsolutePath());
		if (webCache.exists()) {
			FileCacheUtil.deleteFiles(webCache.getPath(), true);
		}
		if (personal.exists()) {
			FileCacheUtil.deleteFiles(personal.getPath(), true);
		}
		final WebView tempWebview = new WebView(context);
		tempWebview.clearCache(true);
		tempWebview.clearHistory();
	}

	/**
	 * Measures the same two folders that clearWebCache empties.
	 */
	public long getWebCacheSize(Context context) {

		File personal = new File(context.getFilesDir().getAbsolutePath());
		File webCache = new File(context.getCacheDir().getAbsolutePath());
		long size = FileCacheUtil.getFileSize(personal);
		size += FileCacheUtil.getFileSize(webCache);
		return size;
	}

}
