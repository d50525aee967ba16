/*
 * Runnable wrapper that lets the estimate activity's resetFundStates be posted and run later.
 */
package com.elveza.android.fund.fundmarket.activity;

class EstimateRefreshRunnable implements Runnable {
    final FundMarketEstimateActivity activity;

    EstimateRefreshRunnable(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetFundStates();
    }
}
