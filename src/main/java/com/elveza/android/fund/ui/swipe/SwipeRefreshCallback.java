package com.elveza.android.fund.ui.swipe;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Called by FundSwipeRefreshLayout when the user pulls the content down far enough to refresh.
 */
public interface SwipeRefreshCallback extends SwipeRefreshLayout.OnRefreshListener {

    @Override
    void onRefresh();
}
