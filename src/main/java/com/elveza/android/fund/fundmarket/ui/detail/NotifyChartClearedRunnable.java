/*
 * Tells the estimate listener, if one is set, that nothing is selected, passing a null code, a
 * value of 0.0 and null text.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

class NotifyChartClearedRunnable implements Runnable {
    final FundDetailChartView chartView;

    NotifyChartClearedRunnable(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public void run() {
        if (this.chartView.estimateListener != null) {
            this.chartView.estimateListener.onValueChanged(null, 0.0d, null);
        }
    }
}
