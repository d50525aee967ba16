/*
 * Keeps the chart tab in step with the scroll index. Each index change sets the chart view's
 * current tab, and the settled event does nothing.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.fund.ui.ScrollIndexListener;

class ScrollPositionListener implements ScrollIndexListener {
  final FundDetailFragment fragment;

  ScrollPositionListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onIndexChanged(int pos) {
    fragment.chartView.setCurrentTab(pos);
  }

  @Override
  public void onIndexSettled(int pos) {
  }
}
