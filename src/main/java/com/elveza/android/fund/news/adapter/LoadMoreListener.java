/*
 * Callback asked to fetch more items near the list end.
 */
package com.elveza.android.fund.news.adapter;

public interface LoadMoreListener {
	
	void onLoadMore();
}
