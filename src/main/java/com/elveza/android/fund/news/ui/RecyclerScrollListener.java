/*
 * Scroll listener for FundMoreRecyclerView. It forwards state changes and visible positions to
 * that view's scrollStateListener and scrollListener, and starts a load-more when the user scrolls
 * down onto the last adapter row.
 */
package com.elveza.android.fund.news.ui;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final FundMoreRecyclerView recyclerView;

    RecyclerScrollListener(FundMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.recyclerView.scrollStateListener.onScrollState(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A scroll qualifies only if it is downward (dy > 0), a listener is set, load-more is
        // enabled and no load is in progress.
        if (this.recyclerView.loadMoreListener != null && this.recyclerView.loadMoreEnabled && !this.recyclerView.isLoading && dy > 0) {
            int lastItem = this.recyclerView.getLastVisiblePosition();
            // Example: 10 items plus the footer give a count of 11, and a last visible position of
            // 10 makes 10 + 1 == 11, so loading starts.
            if (lastItem + 1 == this.recyclerView.footerAdapter.getItemCount()) {
                this.recyclerView.setLoadingMore(true);
                this.recyclerView.lastLoadPosition = lastItem;
                this.recyclerView.loadMoreListener.onLoadMore();
            }
        }
        // Runs on every scroll, whether or not a load started.
        this.recyclerView.scrollListener.onScrolled(this.recyclerView.getFirstVisiblePosition(), this.recyclerView.getLastVisiblePosition());
    }

}
