/*
 * Shows the text fixed at construction through the bank card list activity's dialogUtil when run.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

final class RefreshBankCardListRunnable implements Runnable {
    final FundBankCardListActivity activity;
    final String text;

    RefreshBankCardListRunnable(FundBankCardListActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.dialogUtil.showMessage(text);
    }

}
