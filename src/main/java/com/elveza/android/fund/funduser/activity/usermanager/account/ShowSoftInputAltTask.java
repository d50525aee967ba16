package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 延迟显示软键盘
 * 
 * @see com.elveza.android.fund.funduser.activity.usermanager.account.FundAddCardRelevanceBankCardActivity
 */
final class ShowSoftInputAltTask extends TimerTask {
    /**
     * Holds the activity whose bankCardEdit receives focus for the keyboard.
     */
    final FundAddCardRelevanceBankCardActivity activity;
    final InputMethodManager inputMethod;
    
    ShowSoftInputAltTask(FundAddCardRelevanceBankCardActivity activity, InputMethodManager inputMethod) {
        this.activity = activity;
        this.inputMethod = inputMethod;
    }
    @Override
    public void run() {
        inputMethod.showSoftInput(activity.bankCardEdit, 0);
    }
}
