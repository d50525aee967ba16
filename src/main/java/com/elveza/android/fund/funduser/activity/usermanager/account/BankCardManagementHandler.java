package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Any message refreshes the adapter, shows the scroll view and updates the card count.
 */
final class BankCardManagementHandler extends Handler {
    final FundBankCardManagementActivity activity;

    BankCardManagementHandler(FundBankCardManagementActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        activity.adapter.notifyDataSetChanged();
        activity.scrollView.setVisibility(View.VISIBLE);
        // 设置银行卡数量
        activity.amountView.setText("(共" + activity.bankCards.size() + "张)");
    }
}
