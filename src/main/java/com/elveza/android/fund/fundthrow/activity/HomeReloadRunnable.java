/*
 * Runnable that calls the home activity's createProgressDialog with a null message, unlike
 * HomeMessageRunnable, which passes text.
 */
package com.elveza.android.fund.fundthrow.activity;

class HomeReloadRunnable implements Runnable {

    final FundThrowHomeActivity activity;

    HomeReloadRunnable(FundThrowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createProgressDialog(null);
    }
}
