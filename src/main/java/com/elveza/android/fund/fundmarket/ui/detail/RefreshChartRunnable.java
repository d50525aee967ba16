/*
 * Posted by DetailResponseListener before the estimate data is parsed; it only hides the refresh
 * indicator.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

class RefreshChartRunnable implements Runnable {
    final DetailResponseListener listener;

    RefreshChartRunnable(DetailResponseListener detailResponseListener) {
        this.listener = detailResponseListener;
    }

    @Override
    public void run() {
        this.listener.chartView.hideRefresh();
    }
}
