/*
 * Callback that RecyclerScrollListener fires when a downward scroll reaches the last row.
 */
package com.elveza.android.fund.news.ui;

public interface OnLoadMoreListener {
    public void onLoadMore();
}
