/*
 * Hides the refresh indicator, then loads the web chart for the current tab into ptChart. The
 * minute tab uses chartType T, while the day, week and month tabs use chartType K with type DK, WK
 * or MK. Any other tab loads nothing.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.UrlConfig;

class LoadChartUrlRunnable implements Runnable {
    final FundDetailChartView chartView;

    LoadChartUrlRunnable(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public void run() {
        this.chartView.hideRefresh();
        if (this.chartView.currentTab == FundDetailLauncher.tabMinute) {
            // The id is the fund code with "1" appended for market SH and "2" otherwise, so code
            // 000001 in SH gives id=0000011. getMarket() must be non-null because equals is called
            // on it.
            this.chartView.ptChart.loadUrl(UrlConfig.getFundTypeUrl() + "chart/?id=" + this.chartView.fundDetail.getFundCode() + (this.chartView.fundDetail.getMarket().equals("SH") ? "1" : "2") + "&chartType=T&preventdefault=0&delaytouch=1");
        } else if (this.chartView.currentTab == FundDetailLauncher.tabDay) {
            this.chartView.ptChart.loadUrl(UrlConfig.getFundTypeUrl() + "chart/?id=" + this.chartView.fundDetail.getFundCode() + (this.chartView.fundDetail.getMarket().equals("SH") ? "1" : "2") + "&type=DK&chartType=K&preventdefault=0&delaytouch=1");
        } else if (this.chartView.currentTab == FundDetailLauncher.tabWeek) {
            this.chartView.ptChart.loadUrl(UrlConfig.getFundTypeUrl() + "chart/?id=" + this.chartView.fundDetail.getFundCode() + (this.chartView.fundDetail.getMarket().equals("SH") ? "1" : "2") + "&type=WK&chartType=K&preventdefault=0&delaytouch=1");
        } else if (this.chartView.currentTab == FundDetailLauncher.tabMonth) {
            this.chartView.ptChart.loadUrl(UrlConfig.getFundTypeUrl() + "chart/?id=" + this.chartView.fundDetail.getFundCode() + (this.chartView.fundDetail.getMarket().equals("SH") ? "1" : "2") + "&type=MK&chartType=K&preventdefault=0&delaytouch=1");
        }
    }
}
