/*
 * Main-thread handler for the net-worth list: on any message it copies the loaded list into the
 * activity, redraws the table, updates list flags and shows either the table or an empty panel.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.log.DebugLogger;

class NetWorthHandler extends Handler {
    final FundMarketNetWorthActivity activity;

    NetWorthHandler(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message is treated as a loaded page; msg.what is never checked.
        activity.fundList = activity.netWorthList.getList();
        activity.onDownloadComplete();
        activity.updateProgressBars();
        DebugLogger.info("MKT", "fundNetWorthList:" + activity.netWorthList.getList().size() + " getRequestCount" + activity.netWorthList.getRequestCount());
        // The second argument is true when the page size differs from getRequestCount, e.g. 7 rows
        // for 20 requested.
        activity.tableView.updateTable(activity.netWorthList.isInitialRequest(), activity.netWorthList.getList().size() != activity.netWorthList.getRequestCount(), null, activity.fundList);
        activity.netWorthList.setSuccessRefresh(true);
        activity.netWorthList.setInitial(false);
        if (activity.netWorthList.getList().size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.tableView.setVisibility(View.INVISIBLE);
            // AppConfig.enableLog holds the can-buy filter and chooses the purchasable-funds
            // wording.
            if (AppConfig.enableLog) {
                activity.emptyText.setText("没有符合条件的可购基金");
            } else {
                activity.emptyText.setText("没有符合条件的基金");
            }
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.tableView.setVisibility(View.VISIBLE);
        }
        activity.closeProgress();
        super.handleMessage(msg);
    }
}
