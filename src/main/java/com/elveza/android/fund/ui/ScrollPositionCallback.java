package com.elveza.android.fund.ui;

/**
 * Told by a {@link FundScrollView} of each new scroll position, and of the position where the
 * scroll stops at an edge.
 */
public interface ScrollPositionCallback {
    void onScrollChanged(int scrollY);
    void onScrollStateChanged(int scrollState);
}
