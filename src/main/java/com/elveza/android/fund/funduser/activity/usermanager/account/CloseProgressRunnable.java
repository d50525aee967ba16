/*
 * Wraps the activity's closeProgressDialog() in a Runnable so that code taking a Runnable can
 * close it.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

class CloseProgressRunnable implements Runnable {
    final FundAddCardRelevanceBankCardActivity activity;

    CloseProgressRunnable(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.closeProgressDialog();
    }
}
