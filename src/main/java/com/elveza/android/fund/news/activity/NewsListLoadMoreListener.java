/*
 * Starts the next-page request with the footer spinner when the adapter reports the list end.
 * loadingMore blocks repeats until the fragment clears it.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.adapter.LoadMoreListener;

class NewsListLoadMoreListener implements LoadMoreListener {

    final NewsListFragment fragment;

    NewsListLoadMoreListener(NewsListFragment newsListFragment) {
        fragment = newsListFragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.loadingMore) {
            fragment.loadingMore = true;
            fragment.loadMoreView.startLoading();
            fragment.loadData(true);

        }
    }
}
