package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.fundmarket.bean.detail.ChartData;

/**
 * Same steps as ApplyChartDataRunnable: applies the data, redraws the chart and hides the refresh
 * indicator.
 */
class ApplyChartDataCopyRunnable implements Runnable {
    final ChartData result;
    final FundDetailChartView chartView;

    ApplyChartDataCopyRunnable(FundDetailChartView fundDetailChartView, ChartData chartData) {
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
