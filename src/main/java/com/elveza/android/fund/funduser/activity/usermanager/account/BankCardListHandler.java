package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what value, pushes the current bank data into the list view.
 */
final class BankCardListHandler extends Handler {
    final FundBankCardListActivity activity;

    BankCardListHandler(FundBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.listView.setData(activity.bankInfos, activity.bankListInformation);
    }
}
