/*
 * Merges each finished query into the activity's sliding row window: message 10035 updates the
 * apply list, 10036 the confirmed list and 10037 the dividend list, each in the same steps.
 * activity.selectedRow, set by the paging listeners before the request, decides the merge: append
 * after dropping the oldest 20 rows, prepend ahead of the first 20, or replace everything. The
 * table is then redrawn, the page's start position moved, the footer refreshed and the progress
 * indicator closed.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.log.DebugLogger;

// 基金查询Handler
class QueryTransactionHandler extends Handler {
    final FundIndexQueryTransationActivity activity;

    QueryTransactionHandler(FundIndexQueryTransationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10035:
                // 申请回调
                int startPosition = -1;
                // Next page. With start 1 and 20 rows, a request for position 2 keeps all 20,
                // appends 20 more and sets start to 1. A second next from 40 rows requests 3,
                // drops the first 20 and sets start to 2, so the window spans positions 2 and 3.
                if (activity.selectedRow == 2) {
                    // 加载下一页处理
                    if (activity.applyItems.size() > 20) {
                        // subList returns a view backed by the old list. The field now refers to
                        // that view, and the addAll below inserts through it.
                        activity.applyItems = activity.applyItems.subList(20, activity.applyItems.size());
                    }

                    activity.applyItems.addAll(activity.applyPage.getItems());

                    // The requested chunk is the window's second half, so the window begins one
                    // position earlier.
                    startPosition = activity.applyPage.getRequestPosition() - 1;
                    DebugLogger.debug("11111111", "Bottom");
                } else if (activity.selectedRow == 1) {
                    // 加载上一页处理
                    if (activity.applyItems.size() < 20) {
                        // Previous page: keeps at most the first 20 rows, which become the
                        // window's second half once the fetched rows go in front.
                        activity.applyItems = activity.applyItems.subList(0, activity.applyItems.size());
                    } else {
                        activity.applyItems = activity.applyItems.subList(0, 20);
                    }

                    activity.applyItems.addAll(0, activity.applyPage.getItems());

                    // The requested chunk now leads the window. From start 2, a request for 1 sets
                    // start to 1.
                    startPosition = activity.applyPage.getRequestPosition();
                    DebugLogger.debug("11111111", "Top");
                } else {
                    // 首页加载处理
                    activity.applyItems.clear();

                    // Any other selectedRow, such as the -1 set on a tab switch, is a fresh load.
                    activity.applyItems.addAll(activity.applyPage.getItems());

                    startPosition = 1;
                    DebugLogger.debug("11111111", "None");
                }

                // Compares the old start with the requested position, so it must run before
                // setItemStartPosition overwrites the start.
                activity.applyTable.updateTableData(
                        activity.applyPage.getItemStartPosition() == activity.applyPage.getRequestPosition() ? false
                                : true, null, activity.applyItems);

                activity.applyPage.setItemStartPosition(startPosition);
                activity.updateApplyFooter();
                activity.closeProgress();
                // Checked after the footer and progress updates, so the empty state appears once
                // the merged list has no rows.
                if (activity.applyItems.size() <= 0) {
                    activity.showEmptyState();
                }
                super.handleMessage(msg);
                break;
            // Confirmed results follow the apply steps on cfmItems, cfmPage and cfmTable.
            case 10036:
                // 成交回调
                int cfmStartPosition = -1;
                if (activity.selectedRow == 2) {
                    // 下一页
                    if (activity.cfmItems.size() > 20) {
                        activity.cfmItems = activity.cfmItems.subList(20, activity.cfmItems.size());
                    }

                    activity.cfmItems.addAll(activity.cfmPage.getItems());

                    cfmStartPosition = activity.cfmPage.getRequestPosition() - 1;

                    DebugLogger.debug("11111111", "Bottom");
                } else if (activity.selectedRow == 1) {
                    // 上一页
                    activity.cfmItems = activity.cfmItems.subList(0, 20);

                    // Fetched rows go ahead of the 20 rows kept from the window's first chunk.
                    activity.cfmItems.addAll(0, activity.cfmPage.getItems());

                    cfmStartPosition = activity.cfmPage.getRequestPosition();
                    DebugLogger.debug("11111111", "Top");
                } else {
                    // 首页
                    activity.cfmItems.clear();

                    activity.cfmItems.addAll(activity.cfmPage.getItems());

                    cfmStartPosition = 1;
                    DebugLogger.debug("11111111", "None");
                }
                activity.cfmTable.updateTableData(
                        activity.cfmPage.getItemStartPosition() == activity.cfmPage.getRequestPosition() ? false
                                : true, null, activity.cfmItems);
                // The new start is the request minus 1 after next, the request after previous, or
                // 1 after a fresh load.
                activity.cfmPage.setItemStartPosition(cfmStartPosition);

                activity.updateCfmFooter();
                activity.closeProgress();
                if (activity.cfmItems.size() <= 0) {
                    activity.showEmptyState();
                }
                super.handleMessage(msg);
                break;
            // Dividend results follow the same window rules on dividendItems, dividendPage and
            // dividendTable.
            case 10037:
                // 分红回调
                int dividendStartPosition = -1;
                if (activity.selectedRow == 2) {
                    // 下一页
                    if (activity.dividendItems.size() > 20) {
                        activity.dividendItems = activity.dividendItems.subList(20, activity.dividendItems.size());
                    }

                    activity.dividendItems.addAll(activity.dividendPage.getItems());

                    dividendStartPosition = activity.dividendPage.getRequestPosition() - 1;

                    DebugLogger.debug("11111111", "Bottom");
                } else if (activity.selectedRow == 1) {
                    // 上一页
                    activity.dividendItems = activity.dividendItems.subList(0, 20);

                    activity.dividendItems.addAll(0, activity.dividendPage.getItems());

                    dividendStartPosition = activity.dividendPage.getRequestPosition();
                    DebugLogger.debug("11111111", "Top");
                } else {
                    // 首页
                    activity.dividendItems.clear();

                    activity.dividendItems.addAll(activity.dividendPage.getItems());

                    dividendStartPosition = 1;
                    DebugLogger.debug("11111111", "None");
                }
                activity.dividendTable.updateTableData(
                        activity.dividendPage.getItemStartPosition() == activity.dividendPage.getRequestPosition() ? false
                                : true, null, activity.dividendItems);
                activity.dividendPage.setItemStartPosition(dividendStartPosition);

                activity.updateDividendFooter();
                activity.closeProgress();
                if (activity.dividendItems.size() <= 0) {
                    activity.showEmptyState();
                }
                super.handleMessage(msg);
                break;
        }
    }
}
