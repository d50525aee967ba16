package com.elveza.android.fund.news.ui;

/**
 * Receives each RecyclerView scroll state change that RecyclerScrollListener forwards.
 */
public interface OnScrollStateListener {
    public void onScrollState(int newState);
}
