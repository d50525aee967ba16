/*
 * Paging listener for the dividend table. It moves dividendPage's request position back or forward
 * and records the direction in selectedRow so the handler knows how to merge the result.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

// 上一页、下一页监听
class DividendPagingListener implements LoadMoreListener {
    final FundIndexQueryTransationActivity activity;

    DividendPagingListener(FundIndexQueryTransationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        // Previous is only possible after position 1.
        if (activity.dividendPage.getItemStartPosition() > 1) {
            activity.selectedRow = 1;
            activity.dividendPage.setRequestPosition(activity.dividendPage.getItemStartPosition() - 1);
            activity.loadDividendPage();
        }
    }

    @Override
    public void onLoadNext() {
        // Fetches more only while rows before the window, at 20 per position step, plus the rows
        // held stay below the server's total.
        if ((activity.dividendPage.getItemStartPosition() - 1) * 20 + activity.dividendItems.size() < activity.dividendPage
                .getTotalCount()) {
            activity.selectedRow = 2;
            // The step is 1 when the window holds one chunk and 2 when it already holds two.
            if (activity.dividendItems.size() <= 20) {
                activity.dividendPage.setRequestPosition(activity.dividendPage.getItemStartPosition() + 1);
            } else {
                activity.dividendPage.setRequestPosition(activity.dividendPage.getItemStartPosition() + 2);
            }
            activity.loadDividendPage();
        }
    }
}
