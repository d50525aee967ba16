/*
 * Handles scroll-to-edge paging for the apply table. It moves the requested position of
 * activity.applyPage, records the direction in activity.selectedRow (1 for previous, 2 for next)
 * and asks the activity to reload. The handler later reads that direction to decide how fetched
 * rows are merged.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.ui.LoadMoreListener;
import com.elveza.android.fund.util.log.DebugLogger;

// 上一页、下一页监听
class ApplyPagingListener implements LoadMoreListener {
    final FundIndexQueryTransationActivity activity;

    ApplyPagingListener(FundIndexQueryTransationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        DebugLogger.debug("11111", "TOP");
        // Position 1 is the first, so scrolling to the top there requests nothing.
        if (activity.applyPage.getItemStartPosition() > 1) {
            activity.selectedRow = 1;
            activity.applyPage.setRequestPosition(activity.applyPage.getItemStartPosition() - 1);
            activity.loadApplyPage();
        }
    }

    @Override
    public void onLoadNext() {
        DebugLogger.debug("11111", "BOTTOM");
        // Counts rows already covered. With start 2 and 25 held rows, (2-1)*20+25 = 45, so a fetch
        // happens only while 45 is below the total count.
        if ((activity.applyPage.getItemStartPosition() - 1) * 20 + activity.applyItems.size() < activity.applyPage.getTotalCount()) {
            activity.selectedRow = 2;
            DebugLogger.debug("itemstart",
                    activity.applyPage.getItemStartPosition() + "--" + activity.applyItems.size() + "---"
                            + ((activity.applyPage.getItemStartPosition() - 1) * 20 + activity.applyItems.size()));
            // With 20 or fewer rows held, the window covers only the start position, so the next
            // one is start+1. With more, it already spans start and start+1, so the next unseen
            // position is start+2.
            if (activity.applyItems.size() <= 20) {
                activity.applyPage.setRequestPosition(activity.applyPage.getItemStartPosition() + 1);
            } else {
                activity.applyPage.setRequestPosition(activity.applyPage.getItemStartPosition() + 2);
            }
            // Unlike the confirmed and dividend listeners, the load is also skipped when the page
            // reports its end, although selectedRow and the request position were already changed.
            if (!activity.applyPage.isEnd())
                activity.loadApplyPage();
        }
    }
}
