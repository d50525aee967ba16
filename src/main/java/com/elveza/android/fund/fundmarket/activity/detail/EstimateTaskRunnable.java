/*
 * Runs one estimate tick. It stops chart updates, re-requests venue info for pit funds and logs
 * the time. Outside extended trading time it hides the refresh indicator and cancels the
 * fragment's estimateTask.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.fund.fundmarket.util.FundDetailUtil;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.MarketTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class EstimateTaskRunnable implements Runnable {
  final FundDetailFragment fragment;

  EstimateTaskRunnable(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // stopChartUpdate runs on every tick, before the pit check.
    fragment.stopChartUpdate();
    if (fragment.fundDetail.isPit()) {
      fragment.basicInfoRequest =
        FundDetailUtil.createVenueInfoRequest(fragment.getActivity(),
          fragment.fundDetail.getFundCode());
      fragment.handleRequest(fragment.basicInfoRequest);
    }
    FundLogger.debug("Estimate", "Task running at "
      + new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
    // The venue request is already sent on this run, even when the trading time check then cancels
    // the task.
    if (!MarketTimeUtil.isExtendedTradingTime(fragment.getActivity())) {
      FundLogger.debug("Estimate", "Not in trade time, task canceled!");
      fragment.chartView.hideRefresh();
      fragment.estimateTask.cancel(true);
    }
  }
}
