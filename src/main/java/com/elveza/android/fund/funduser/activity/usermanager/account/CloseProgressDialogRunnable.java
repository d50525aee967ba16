/*
 * Runnable that calls closeProgressDialog on the activity it was built with, so that the dialog
 * can be closed from posted work.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

class CloseProgressDialogRunnable implements Runnable {
    final FundOpenAccountRelevanceBankCardActivity activity;

    CloseProgressDialogRunnable(FundOpenAccountRelevanceBankCardActivity context) {
        this.activity = context;
    }

    @Override
    public void run() {
        activity.closeProgressDialog();
    }
}
