/*
 * Callback for an operation that either completes or fails with a code and message.
 */
package com.elveza.android.fund.news.activity;

public interface ResultCallback 
{
	public void onComplete();

	public void onError(int errorCode, String info);
}
