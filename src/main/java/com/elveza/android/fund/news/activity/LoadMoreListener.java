/*
 * Starts fetching the next page when the list reaches its end; the fragment's loadingMore flag
 * drops repeat triggers while a load is already running.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
	final SubNewsListFragment fragment;

	LoadMoreListener(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		if (fragment.loadingMore)
			return;
		// During a pull-to-refresh it only sets the flag and starts no request, so later calls
		// return at once until loadingMore is reset.
		if (fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing()) {
			fragment.loadingMore = true;
		} else if (fragment.recyclerView != null) {
			fragment.loadingMore = true;
			fragment.recyclerView.getFooter().startLoading();
			fragment.loadPage(true);
		}
	}
}
