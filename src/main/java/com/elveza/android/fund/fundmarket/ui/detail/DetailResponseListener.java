/*
 * Handles the estimate request for the chart view. On completion it queues hiding the spinner,
 * then parses the JSON body into the view under the shared static lock. A parse failure queues
 * ChartErrorRunnable instead; both posts happen only on the company tab with the refresh view
 * visible. The finally block clears ready on the company tab whether parsing worked or not.
 * Network exceptions are only logged.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class DetailResponseListener implements ResponseListener {
    final FundDetailChartView chartView;

    DetailResponseListener(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public void completed(NetworkResponse response) {
        // The response must be a StringResponse: this cast runs before any try block, so a wrong
        // type escapes this method.
        StringResponse r = (StringResponse) response;
        try {
            try {
                // The refresh spinner is hidden only when the company tab is current and the
                // refresh view is visible.
                if (this.chartView.currentTab == FundDetailLauncher.tabFundCompany && this.chartView.refreshView.getVisibility() == View.VISIBLE) {
                    this.chartView.post(new RefreshChartRunnable(this));
                }
                // Parsing holds the static FundDetailChartView.lock, so it cannot overlap other
                // code that synchronizes on that object.
                synchronized (FundDetailChartView.lock) {
                    this.chartView.parseEstimateData(new JSONObject(r.content));
                }
            } catch (Exception e) {
                if (this.chartView.currentTab == FundDetailLauncher.tabFundCompany && this.chartView.refreshView.getVisibility() == View.VISIBLE) {
                    this.chartView.post(new ChartErrorRunnable(this));
                }
            }
        } finally {
            // This runs even when parsing throws, so the ready flag is reset on every completed
            // company-tab response.
            if (this.chartView.currentTab == FundDetailLauncher.tabFundCompany) {
                this.chartView.ready = false;
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError error) {
        // Logs the fund name, the error message and the current hour and minute, for example "...
        // estimate:timeout time:14:05".
        AppLog.debug(this.chartView.fundDetail.getFundName() + " estimate:" + e.getMessage() + " time:" + new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Only the view's current worthRequest is accepted, and only while the view is not dead,
        // so responses to replaced requests are dropped.
        return request == this.chartView.worthRequest && !this.chartView.dead;
    }
}
