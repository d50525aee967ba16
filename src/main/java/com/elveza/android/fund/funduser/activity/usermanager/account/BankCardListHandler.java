package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;

import java.util.ArrayList;

/**
 * The bank list's answer, read on the network thread, becomes the screen's list here, on the UI
 * thread, right before the list view is told of it.
 */
final class BankCardListHandler extends Handler {
    final FundBankCardListActivity activity;

    BankCardListHandler(FundBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        activity.bankInfos = (ArrayList<OpenAccountBankInfo>) msg.obj;
        activity.listView.setData(activity.bankInfos, activity.bankListInformation);
    }
}
