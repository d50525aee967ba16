package com.elveza.android.fund.util;

/**
 *异步获取缓存大小接口 
 *
 */
public interface CacheSizeCallback {

	/**
	 * onResult
	 * 
	 * @param cacheSize
	 *            String
	 */

	public void onResult(String cacheSize);
}
