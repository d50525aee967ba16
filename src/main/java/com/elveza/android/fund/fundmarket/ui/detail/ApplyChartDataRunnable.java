/*
 * Applies a captured ChartData to the chart view on whatever thread runs it. It applies the data,
 * then invalidates trendChart so it redraws, then hides the refresh indicator.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.fundmarket.bean.detail.ChartData;

class ApplyChartDataRunnable implements Runnable {
    final ChartData result;
    final FundDetailChartView chartView;

    ApplyChartDataRunnable(FundDetailChartView fundDetailChartView, ChartData chartData) {
        this.chartView = fundDetailChartView;
        this.result = chartData;
    }

    @Override
    public void run() {
        this.chartView.applyChartData(this.result);
        this.chartView.trendChart.invalidate();
        this.chartView.hideRefresh();
    }
}
