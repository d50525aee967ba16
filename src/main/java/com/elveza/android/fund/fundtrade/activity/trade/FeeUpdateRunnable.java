/*
 * Wraps the pay activity's fee display refresh in a Runnable so it can be queued and run later.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

/**
 * Updates the fee display.
 */
class FeeUpdateRunnable implements Runnable {
    final FundPurchasePayActivity activity;

    FeeUpdateRunnable(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateFeeDisplay();
    }
}
