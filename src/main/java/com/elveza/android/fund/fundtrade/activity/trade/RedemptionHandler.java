/*
 * Runs on the thread that created the handler when redemption data is ready. It refreshes the
 * activity's list adapter, closes the progress indicator, and shows the empty tip when the assets
 * list has no entries.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.os.Handler;
import android.os.Message;

/**
 * Refreshes the redemption list adapter and dismisses progress.
 */
class RedemptionHandler extends Handler {
    final FundRedemptionActivity activity;

    RedemptionHandler(FundRedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.adapter.notifyDataSetChanged();
        activity.closeProgress();
        if (activity.assetsList.size() <= 0) {
            activity.showEmptyTip();
        }
    }
}
