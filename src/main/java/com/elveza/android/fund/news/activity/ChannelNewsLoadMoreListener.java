/*
 * Asks the fragment for the next page when the list reaches its end; the loadingMore flag stops
 * repeat calls.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnLoadMoreListener;

class ChannelNewsLoadMoreListener implements OnLoadMoreListener
{
	final ChannelNewsFragment owner;
	ChannelNewsLoadMoreListener(ChannelNewsFragment that)
	{
		owner = that;
	}

	@Override
	public void onLoadMore() {
		if (!owner.loadingMore) {
			// While a pull refresh is running, the flag is set and no request is sent.
			if (owner.refreshLayout != null
					&& owner.refreshLayout.isRefreshing()) {
				owner.loadingMore = true;
				return;
			}
			if (owner.recyclerView != null) {
				owner.loadingMore = true;
				owner.recyclerView.getFooter().startLoading();
				owner.requestPage(true);
			}
		}
	}
}
