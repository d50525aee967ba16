/*
 * Hands a loaded image to a callback on the looper of the thread that created the handler. It
 * passes the Drawable from the message, the image's key, and the cache-file path that
 * ImageLoader.getCacheFile derives from the context and the source path.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler{
	private final String key;
	private final Context context;
	final ImageLoadCallback callback;
	final ImageLoader outer;
	private final String path;
	ImageLoadHandler(ImageLoader loader,ImageLoadCallback callback, String key, Context context, String path){	
		outer = loader;		
		this.callback = callback;
		this.key = key;
		this.context = context;
		this.path = path;
	}
	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a Drawable or null, or the cast throws ClassCastException.
		callback.onImageLoaded((Drawable)msg.obj, key, ImageLoader.getCacheFile(context, path).getPath());
	}
}
