/*
 * Refreshes the bank card list whenever any message arrives. The message code is ignored, and the
 * adapter rereads the activity's bankList.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.os.Handler;
import android.os.Message;

class BankListRefreshHandler extends Handler {
    final FundThrowSelectBankListActivity activity;

    BankListRefreshHandler(FundThrowSelectBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.bankCardAdapter.notifyDataSetChanged();
    }
}
