package com.elveza.android.fund.util;

/**
 *定义异步接口 
 *
 */
public interface ClearCallback {

	/**
	 * onComplete
	 */
	public void onComplete();
}
