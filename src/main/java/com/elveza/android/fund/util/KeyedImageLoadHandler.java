package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class KeyedImageLoadHandler extends Handler {
    
	final ImageLoader owner;
	final ImageCallback callback;
	final String url;
	final String key;
	final Context context;
	final String cacheKey;

	KeyedImageLoadHandler(ImageLoader imageLoader,
			ImageCallback imageCallback, String url2, String key2,
			Context context2, String cacheKey2) {
		this.owner = imageLoader;
		this.callback = imageCallback;
		this.url = url2;
		this.key = key2;
		this.context = context2;
		this.cacheKey = cacheKey2;
	}

	@Override
	public void handleMessage(Message message) {
		// message.obj must be a Drawable; the cache path is worked out again from cacheKey on each
		// message.
		callback.onImageLoaded((Drawable) message.obj, url, key, ImageLoader.getCacheFile(context, cacheKey).getPath());
		
	}
}
