/*
 * Click listener for the done action on FundTransferPwdActivity; its only effect is logging the
 * trade.zh.mm.done click event, with no navigation or input handling.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class PwdDoneClickListener implements View.OnClickListener {
    final FundTransferPwdActivity activity;

    PwdDoneClickListener(FundTransferPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(this.activity, "trade.zh.mm.done");
    }
}
