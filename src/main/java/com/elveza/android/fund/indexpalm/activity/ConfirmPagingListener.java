/*
 * Paging listener for the confirmed table. It works like the apply one on cfmPage and cfmItems,
 * sets selectedRow to 1 or 2, and reloads whenever the row count is below the total.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

// 上一页、下一页监听
class ConfirmPagingListener implements LoadMoreListener {
    final FundIndexQueryTransationActivity activity;

    ConfirmPagingListener(FundIndexQueryTransationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        if (activity.cfmPage.getItemStartPosition() > 1) {
            activity.selectedRow = 1;
            activity.cfmPage.setRequestPosition(activity.cfmPage.getItemStartPosition() - 1);
            activity.loadCfmPage();
        }
    }

    @Override
    public void onLoadNext() {
        // Same test as for apply: with start 1 and 40 rows held, 0*20+40 = 40 must be below the
        // total.
        if ((activity.cfmPage.getItemStartPosition() - 1) * 20 + activity.cfmItems.size() < activity.cfmPage.getTotalCount()) {
            activity.selectedRow = 2;
            // More than 20 held rows means positions start and start+1 are already loaded, so the
            // request skips to start+2.
            if (activity.cfmItems.size() <= 20) {
                activity.cfmPage.setRequestPosition(activity.cfmPage.getItemStartPosition() + 1);
            } else {
                activity.cfmPage.setRequestPosition(activity.cfmPage.getItemStartPosition() + 2);
            }
            activity.loadCfmPage();
        }
    }
}
