package com.elveza.android.fund.funduser.activity.usermanager.account;

/**
 * Posted to show an error text through dialogUtil.
 */
final class RefreshBankCardRunnable implements Runnable{
    final FundBankCardManagementActivity activity; 
    final String text;
    
    RefreshBankCardRunnable(FundBankCardManagementActivity activity, String errorText) {
        this.activity = activity; 
        this.text = errorText;
    }
    @Override
    public void run() {
        activity. dialogUtil.showMessage(text);
    }
}
