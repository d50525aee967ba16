package com.elveza.android.fund.util.network;

import android.content.Context;

/**
 * cache.CacheManager under the name the news like button imports.
 */
public class CacheManager extends com.elveza.android.fund.util.cache.CacheManager {
	private CacheManager(Context context) {
		super(context);
	}
}
