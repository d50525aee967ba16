/*
 * A timer task that checks the title view's network state. It posts message 1100 when offline, or
 * 1101 when online while the break layout is still visible, for TitleHandler to apply.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import java.util.TimerTask;

import com.elveza.android.fund.util.AppLog;

class NetworkCheckTask extends TimerTask {
    final FundHomeTitleView titleView;

    NetworkCheckTask(FundHomeTitleView fundHomeTitleView) {
        titleView = fundHomeTitleView;
    }

    /**
     * Runs on the Timer's own thread, so it only reads state and leaves view changes to the
     * handler.
     */
    public void run() {
        if (!titleView.isNetworkAvailable()) {
            AppLog.warn("NetWork state off");
            titleView.messageHandler.sendEmptyMessage(1100);
        } else if (titleView.networkBreakLayout.getVisibility() == View.VISIBLE) {
            titleView.messageHandler.sendEmptyMessage(1101);
        }
    }
}
