/*
 * Chart-load failure path: it calls h() on the trend chart, hides the refresh indicator, shows a
 * short toast and logs the exception message. error must be non-null, and Toast needs a Looper
 * thread.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.widget.Toast;

import com.elveza.android.fund.util.AppLog;

class ShowLoadFailedRunnable implements Runnable {
    final Exception error;
    final FundDetailChartView chartView;

    ShowLoadFailedRunnable(FundDetailChartView fundDetailChartView, Exception exc) {
        this.chartView = fundDetailChartView;
        this.error = exc;
    }

    @Override
    public void run() {
        this.chartView.trendChart.h();
        this.chartView.hideRefresh();
        Toast.makeText(this.chartView.getContext(), "图表加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        AppLog.debug("图表加载失败：" + this.error.getMessage());
    }
}
