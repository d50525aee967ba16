/*
 * Pull-to-refresh listener: load-more advances owner.pageIndex before calling loadComments, so the
 * next page is fetched, and refresh does nothing.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;

class ChannelPagingListener implements PullToRefreshListener {
    final LikeAnimationHost owner;
    ChannelPagingListener(LikeAnimationHost owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        owner.pageIndex++;
        owner.loadComments();
    }
}
