package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Timer task that opens the soft keyboard for bankCardEdit, for scheduling after the view is
 * ready.
 */
class ShowSoftInputTask2 extends TimerTask {
    final FundOpenAccountRelevanceBankCardActivity activity;
    final InputMethodManager manager;

    ShowSoftInputTask2(FundOpenAccountRelevanceBankCardActivity context, InputMethodManager imm) {
        this.activity = context;
        this.manager = imm;
    }

    @Override
    public void run() {
        // Flag 0 requests the keyboard with no extra show options.
        manager.showSoftInput(activity.bankCardEdit, 0);
    }
}
