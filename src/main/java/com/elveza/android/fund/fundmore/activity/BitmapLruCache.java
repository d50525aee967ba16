/*
 * Memory cache of bitmaps keyed by string for the feedback screen. Each entry's size is its
 * bitmap's byte count, so maxSize is measured in bytes.
 */
package com.elveza.android.fund.fundmore.activity;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

	final FundFeedBackActivity activity;

	BitmapLruCache(FundFeedBackActivity activity, int maxSize) {
		super(maxSize);
		this.activity = activity;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return sizeOfBitmap(key, value);
	}

	protected int sizeOfBitmap(String key, Bitmap value) {
		return value.getByteCount();
	}

}
