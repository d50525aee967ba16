package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.ui.loading.FundLoadFooterView;

/**
 * RecyclerView for the news lists that loads the next page when its last row, a load-more footer,
 * scrolls into view. The adapter that is set is wrapped in a FooterWrapperAdapter, which adds the
 * footer while load-more is enabled; RecyclerScrollListener reports the scroll state and the
 * visible range and calls the load-more listener.
 */
public class FundMoreRecyclerView extends RecyclerView {
    OnLoadMoreListener loadMoreListener;
    OnScrollStateListener scrollStateListener;
    com.elveza.android.fund.news.ui.OnScrollListener scrollListener;
    /** Whether the footer row is shown and reaching it asks for the next page. */
    boolean loadMoreEnabled = false;
    /** True from the moment a page is asked for until finishLoadMore. */
    boolean isLoading = false;
    int lastLoadPosition = -1;
    FooterWrapperAdapter footerAdapter;

    public FundMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public FundMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new RecyclerScrollListener(this));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        footerAdapter = new FooterWrapperAdapter(this, adapter);
        super.setAdapter(footerAdapter);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setScrollStateListener(OnScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public void setScrollListener(com.elveza.android.fund.news.ui.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setLoadingMore(boolean loading) {
        this.isLoading = loading;
    }

    /**
     * Ends the current page load; with hasMore the footer stays, so the next page can be asked for.
     */
    public void finishLoadMore(boolean hasMore) {
        isLoading = false;
        loadMoreEnabled = hasMore;
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    /** The footer's loading view, or null before the footer row has been created. */
    public FundLoadFooterView getFooter() {
        return footerAdapter == null ? null : footerAdapter.getFooterLoadView();
    }

    /** The footer row, or null before it has been created. */
    public View getFooterView() {
        return footerAdapter == null ? null : footerAdapter.getFooterRoot();
    }

    public void scrollToItem(int position) {
        scrollToPosition(position);
    }

    public int getFirstVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            return first.length > 0 ? first[0] : NO_POSITION;
        }
        return NO_POSITION;
    }

    public int getLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = NO_POSITION;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return NO_POSITION;
    }
}
