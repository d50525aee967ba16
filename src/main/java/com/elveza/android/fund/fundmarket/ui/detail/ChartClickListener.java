/*
 * Click handler that hides the chart guide. Then, if an action listener is set, it tells that
 * listener the guide was closed; a null listener only skips the notification.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

class ChartClickListener implements View.OnClickListener {
    final FundDetailChartView chartView;

    ChartClickListener(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public void onClick(View v) {
        this.chartView.hideGuide();
        if (this.chartView.actionListener != null) {
            this.chartView.actionListener.onChartGuideClosed();
        }
    }
}
