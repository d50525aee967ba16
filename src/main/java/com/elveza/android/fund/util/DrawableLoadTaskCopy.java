package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.SoftReference;

/**
 * Same behaviour as DrawableLoadTask2: load, optionally soft-cache, then post only non-null
 * results.
 */
class DrawableLoadTaskCopy implements Runnable {

	private String key, path;
	private Handler handler;
	private Context context;
	private boolean loadFlag, cache;
	private int cacheKey;
	private final ImageLoader owner;

	public DrawableLoadTaskCopy(ImageLoader owner, Context context, String key, String path, boolean loadFlag, boolean cache,
			int cacheKey, Handler handler) {
		this.owner = owner;
		this.context = context;
		this.key = key;
		this.path = path;
		this.loadFlag = loadFlag;
		this.cache = cache;
		this.cacheKey = cacheKey;
		this.handler = handler;
	}

	public void run() {
		Drawable d = owner.loadDrawableFromUrl(context, key, path, loadFlag);
		if (null != d) {
			if (cache)
				owner.memoryCache.put(cacheKey, new SoftReference<Drawable>(d));
			handler.sendMessage(handler.obtainMessage(0, d));
		}
	}
}
