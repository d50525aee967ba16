/*
 * Swipe-to-refresh reloads the whole topic with the same request as the first load.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class SpecialNewsRefreshListener implements SwipeRefreshCallback {

    final SpecialNewsFragment fragment;

    SpecialNewsRefreshListener(SpecialNewsFragment specialNewsFragment) {
        fragment = specialNewsFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }
}
