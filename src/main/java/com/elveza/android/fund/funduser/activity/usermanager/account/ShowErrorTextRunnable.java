/*
 * Shows the error text given at construction through the card management activity's dialogUtil
 * when run.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

final class ShowErrorTextRunnable implements Runnable{
    final FundBankCardManagementActivity activity; 
    final String text;
    
    ShowErrorTextRunnable(FundBankCardManagementActivity activity, String errorText) {
        this.activity = activity; 
        this.text = errorText;
    }
    @Override
    public void run() {
        activity. dialogUtil.showMessage(text);
    }
}
