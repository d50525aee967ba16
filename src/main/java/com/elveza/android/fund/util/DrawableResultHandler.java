/*
 * Delivers a loaded image to an ImageCallback on the handler's thread. Along with the image it
 * passes the stored key and path and the path of the cache file that the owning ImageLoader gives
 * for the resource name.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class DrawableResultHandler extends Handler {

	private ImageCallback callback;
	private Context context;
	private String path, resourceName, key;
	private final ImageLoader owner;

	public DrawableResultHandler(ImageLoader owner, ImageCallback callback, String key,String path, Context context, String resourceName) {
		this.owner = owner;
		this.callback = callback;
		this.key = key;
		this.path=path;
		this.context = context;
		this.resourceName = resourceName;
	}

	/**
	 * message.obj must hold a Drawable or null, or the cast throws. The cache path is looked up
	 * again on each message.
	 */
	public void handleMessage(Message message) {
		callback.onImageLoaded((Drawable) message.obj, key, path, owner.getCacheFile(context, resourceName).getPath());
	}
}
