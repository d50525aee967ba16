/*
 * Runnable that passes a captured amount to the purchase screen's updateBalance, then dismisses
 * its loading indicator, in that order.
 */
package com.elveza.android.fund.indexpalm.activity;

class ApplyAmountRunnable implements Runnable {
    final FundIndexPurchaseActivity activity;
    final double amount;

    ApplyAmountRunnable(FundIndexPurchaseActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        activity.updateBalance(amount);
        activity.dismissLoading();
    }
}
