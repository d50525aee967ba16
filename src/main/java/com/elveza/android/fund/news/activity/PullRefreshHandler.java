/*
 * On pull-to-refresh, sets the fragment's pageIndex to 0 and then calls loadPage(true) to fetch
 * data again.
 */
package com.elveza.android.fund.news.activity;

class PullRefreshHandler extends com.elveza.android.fund.ui.ptrviews.PullRefreshHandler {
	final SubNewsListFragment fragment;

	PullRefreshHandler(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(com.elveza.android.fund.ui.ptrviews.PtrFrame frame) {
		fragment.pageIndex = 0;
		fragment.loadPage(true);
	}
}
