/*
 * Runnable that, when run, calls updateFeeEstimate on the purchase activity it was built with.
 */
package com.elveza.android.fund.fundthrow.activity;

class DiscountRateUpdateRunnable implements Runnable {
    final FundThrowPurchaseActivity activity;

    DiscountRateUpdateRunnable(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateFeeEstimate();
    }
}
