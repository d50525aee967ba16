package com.elveza.android.fund.fundmarket.activity;

/**
 * Posted to trigger the second sort header, as if the user had tapped it.
 */
class EstimateSortRunnable implements Runnable {
    final FundMarketEstimateActivity activity;

    EstimateSortRunnable(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerLayouts[1].performClick();
    }
}
