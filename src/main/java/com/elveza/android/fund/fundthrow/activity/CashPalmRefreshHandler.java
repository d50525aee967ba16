/*
 * Refreshes the cash-account list whenever any message arrives. The message code is ignored, and
 * the adapter rereads the activity's hqbBankList.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.os.Handler;
import android.os.Message;

class CashPalmRefreshHandler extends Handler {
    final FundThrowSelectBankListActivity activity;

    CashPalmRefreshHandler(FundThrowSelectBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.cashPalmAdapter.notifyDataSetChanged();
    }
}
