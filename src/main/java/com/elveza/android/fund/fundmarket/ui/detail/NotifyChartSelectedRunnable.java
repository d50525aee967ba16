/*
 * Reports a code and a value to the estimate listener, with the text built from estimateData's
 * left text, a space and its right text, so "A" and "B" give "A B". It reports nothing unless the
 * listener, estimateData and both texts are non-null.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

class NotifyChartSelectedRunnable implements Runnable {
    final String code;
    final double value;
    final FundDetailChartView chartView;

    NotifyChartSelectedRunnable(FundDetailChartView fundDetailChartView, String code, double value) {
        this.chartView = fundDetailChartView;
        this.code = code;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.chartView.estimateListener != null && this.chartView.estimateData != null && this.chartView.estimateData.getLeftText() != null && this.chartView.estimateData.getRightText() != null) {
            this.chartView.estimateListener.onValueChanged(this.code, this.value, this.chartView.estimateData.getLeftText() + " " + this.chartView.estimateData.getRightText());
        }
    }
}
