/*
 * Forwards each chart value change (date, rate, time) unchanged to the fragment's
 * updateChartTicker.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

class ChartTickerListener implements com.elveza.android.fund.fundmarket.ui.detail.ChartValueListener {
  final FundDetailFragment fragment;

  ChartTickerListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onValueChanged(String date, double rate, String time) {
    fragment.updateChartTicker(date, rate, time);
  }
}
