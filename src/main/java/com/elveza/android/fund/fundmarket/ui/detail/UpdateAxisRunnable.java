/*
 * Redraws the company tab's estimate chart with fixed axis bounds. It returns early unless that
 * tab is current and estimateData has a non-empty list of x labels. Then it applies the data, sets
 * both y axes, and calls l() and invalidate on trendChart before hiding the refresh indicator.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.util.FundDetailLauncher;
import com.github.mikephil.charting.components.YAxis;

class UpdateAxisRunnable implements Runnable {
    final FundDetailChartView chartView;

    UpdateAxisRunnable(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public void run() {
        if (this.chartView.currentTab != FundDetailLauncher.tabFundCompany || this.chartView.estimateData == null || this.chartView.estimateData.getXLabels() == null || this.chartView.estimateData.getXLabels().size() == 0) {
            return;
        }
        this.chartView.applyChartData(this.chartView.estimateData);
        // Both axes span the maximum value plus a fifth, symmetric around zero.
        YAxis yAxis = this.chartView.trendChart.getAxisLeft();
        // With a maximum value of 2.5, the bound set by b is 2.5 + 0.5 = 3.0 and the bound set by
        // a is -3.0. The right axis below gets the same pair.
        yAxis.b(this.chartView.estimateData.getMaxValue() + (this.chartView.estimateData.getMaxValue() / 5.0f));
        yAxis.a((-this.chartView.estimateData.getMaxValue()) - (this.chartView.estimateData.getMaxValue() / 5.0f));
        yAxis.d(false);
        YAxis yAxis2 = this.chartView.trendChart.getAxisRight();
        yAxis2.b(this.chartView.estimateData.getMaxValue() + (this.chartView.estimateData.getMaxValue() / 5.0f));
        yAxis2.a((-this.chartView.estimateData.getMaxValue()) - (this.chartView.estimateData.getMaxValue() / 5.0f));
        this.chartView.trendChart.l();
        this.chartView.trendChart.invalidate();
        this.chartView.hideRefresh();
    }
}
