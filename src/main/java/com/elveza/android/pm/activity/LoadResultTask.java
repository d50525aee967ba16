/*
 * Runs on the UI thread after a page response. It stops the spinner, merges and sorts the new
 * messages, refreshes the adapter at the current page, and recomputes hasMore.
 */
package com.elveza.android.pm.activity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 当刷新请求从服务器返回后用于更新 UI 的 Runnable。
 */
class LoadResultTask implements Runnable {

    final FundNotificationCenter center;
    final ArrayList results;
    final int total;

    LoadResultTask(FundNotificationCenter center, ArrayList results, int total) {
        this.center = center;
        this.results = results;
        this.total = total;
    }

    @Override
    public void run() {
        if (center.refreshLayout.isRefreshing()) {
            center.refreshLayout.setRefreshing(false);
        }
        center.messages.addAll(results);
        Collections.sort(center.messages);
        center.adapter.setPage(center.pageIndex);
        // total is the raw server count. With pageIndex 1, 20 returned items mean more pages even
        // if all were duplicates, while 8 returned mean more only when over 40 messages are held.
        center.hasMore = total >= FundNotificationCenter.PAGE_COUNT || center.messages.size() > FundNotificationCenter.PAGE_COUNT * (center.pageIndex + 1);
    }

}
