/*
 * Runnable that makes the pay activity recalculate its fee.
 */
package com.elveza.android.fund.indexpalm.activity;

class PayRefreshRunnable implements Runnable {
    final FundIndexPurchasePayActivity activity;

    PayRefreshRunnable(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.calculateFee();
    }
}
