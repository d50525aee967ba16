/*
 * Refills the given activity's table whenever any message arrives, passing the activity's own
 * labels and values arrays; the message content is never read.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class FundDetailBuyApplicationHandler extends Handler {
    final FundDetailBuyApplicationActivity activity;

    FundDetailBuyApplicationHandler(FundDetailBuyApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.fillTable(activity.labels, activity.values);
    }

}
