package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

import java.util.ArrayList;

/**
 * The cards read from the answer on the network thread become the screen's cards here, on the UI
 * thread, right before the adapter is told; then the scroll view shows and the card count updates.
 */
final class BankCardManagementHandler extends Handler {
    final FundBankCardManagementActivity activity;

    BankCardManagementHandler(FundBankCardManagementActivity activity) {
        this.activity = activity;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        activity.bankCards = (ArrayList<BankInfo>) msg.obj;
        activity.adapter.notifyDataSetChanged();
        activity.scrollView.setVisibility(View.VISIBLE);
        // 设置银行卡数量
        activity.amountView.setText("(共" + activity.bankCards.size() + "张)");
    }
}
