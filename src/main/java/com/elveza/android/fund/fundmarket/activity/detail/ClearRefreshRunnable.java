package com.elveza.android.fund.fundmarket.activity.detail;

/**
 * Ends the refresh indicator.
 */
class ClearRefreshRunnable implements Runnable {
  final FundDetailFragment fragment;

  ClearRefreshRunnable(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }
}
