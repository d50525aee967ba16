package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.SoftReference;

/**
 * Runs off the calling thread; loads one drawable, optionally caches it under cacheId, then hands
 * it to the handler. Nothing is posted when loading returns null, so the handler never sees a null
 * drawable.
 */
class DrawableLoadTask implements Runnable {

	final ImageLoader	loader;
	final Context		context;
	final String		url;
	final String		cacheKey;
	final boolean		refresh;
	final boolean		useCache;
	final int			cacheId;

	final Handler		handler;

	DrawableLoadTask(ImageLoader loader, Context context, String url, String cacheKey, boolean refresh, boolean useCache,
			int cacheId, Handler handler) {
		this.loader = loader;
		this.context = context;
		this.url = url;
		this.cacheKey = cacheKey;
		this.refresh = refresh;
		this.useCache = useCache;
		this.cacheId = cacheId;
		this.handler = handler;
	}

	@Override
	public void run() {

		Drawable drawable = loader.loadDrawableFromUrl(context, url, cacheKey, refresh);

		if (drawable != null) {
			// The cache holds a SoftReference, so the entry may be cleared under memory pressure
			// and readers must recheck it.
			if (useCache) {
				loader.memoryCache.put(cacheId, new SoftReference<Drawable>(drawable));
			}
			handler.sendMessage(handler.obtainMessage(0, drawable));
		}
	}

}
