/*
 * Receives the first and last visible positions after every RecyclerScrollListener scroll event.
 */
package com.elveza.android.fund.news.ui;

public interface OnScrollListener {
    public void onScrolled(int firstVisibleItem, int lastVisibleItem);
}
