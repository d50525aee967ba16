/*
 * Carries one image request's details so that a loaded Drawable, sent as message.obj, reaches its
 * ImageCallback along with resKey, the image URL and the cache file path that
 * ImageLoader.getCacheFile derives from cacheKey.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class KeyedImageLoadHandler extends Handler {
    
	final ImageLoader owner;
	final ImageCallback callback;
	final String resKey;
	final String imageUrl;
	final Context context;
	final String cacheKey;

	/**
	 * Calls Handler's no-argument constructor, so it must be built on a thread with a Looper, and
	 * handleMessage then runs on that thread.
	 */
	KeyedImageLoadHandler(ImageLoader imageLoader,
			ImageCallback imageCallback, String resKey, String imageUrl,
			Context context, String cacheKey) {
		this.owner = imageLoader;
		this.callback = imageCallback;
		this.resKey = resKey;
		this.imageUrl = imageUrl;
		this.context = context;
		this.cacheKey = cacheKey;
	}

	@Override
	public void handleMessage(Message message) {
		// message.obj must be a Drawable; the cache path is worked out again from cacheKey on each
		// message.
		callback.onImageLoaded((Drawable) message.obj, resKey, imageUrl, ImageLoader.getCacheFile(context, cacheKey).getPath());
		
	}
}
