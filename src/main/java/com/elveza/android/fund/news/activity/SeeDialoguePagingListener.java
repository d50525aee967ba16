/*
 * Load-more raises activity.pageIndex before calling requestDialoguePage, so the following page is
 * requested; refresh does nothing.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;

class SeeDialoguePagingListener implements PullToRefreshListener {
    final FundSeeDialogueActivity activity;
    SeeDialoguePagingListener(FundSeeDialogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.requestDialoguePage();
    }
}
