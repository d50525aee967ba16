/*
 * Posted by DetailResponseListener when estimate parsing fails. It calls h() on the trend chart,
 * then hides the refresh indicator.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

class ChartErrorRunnable implements Runnable {
    final DetailResponseListener listener;

    ChartErrorRunnable(DetailResponseListener detailResponseListener) {
        this.listener = detailResponseListener;
    }

    @Override
    public void run() {
        this.listener.chartView.trendChart.h();
        this.listener.chartView.hideRefresh();
    }
}
