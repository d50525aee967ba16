/*
 * Runnable that asks the pay activity to request a new CToken.
 */
package com.elveza.android.fund.indexpalm.activity;

class PayLoadRunnable implements Runnable {
    final FundIndexPurchasePayActivity activity;

    PayLoadRunnable(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestNewCToken();
    }
}
