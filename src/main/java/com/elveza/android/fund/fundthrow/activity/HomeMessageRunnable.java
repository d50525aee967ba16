/*
 * Runnable that passes a message, captured at construction, to the home activity's
 * createProgressDialog so the text can be shown later.
 */
package com.elveza.android.fund.fundthrow.activity;

class HomeMessageRunnable implements Runnable {

    final FundThrowHomeActivity activity;
    final String message;

    HomeMessageRunnable(FundThrowHomeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.createProgressDialog(message);
    }
}
