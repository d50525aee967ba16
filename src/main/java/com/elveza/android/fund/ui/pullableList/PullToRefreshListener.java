/*
 * Callbacks a PullableList calls to refresh and to load more.
 */
package com.elveza.android.fund.ui.pullableList;

/**
 * 下拉刷新与加载更多的回调
 */
public interface PullToRefreshListener {
	public void onRefresh();

	public void onLoadMore();
}
