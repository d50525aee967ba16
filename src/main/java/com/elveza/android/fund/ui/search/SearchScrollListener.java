package com.elveza.android.fund.ui.search;

/**
 * Told by a {@link FundSearchScrollView} of each new vertical scroll position.
 */
public interface SearchScrollListener {
    void onScrollChanged(int y);
}
