/*
 * When run, ends the fragment's swipe refresh indicator by setting refreshing to false.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

class StopRefreshRunnable implements Runnable {
  final FundDetailFragment fragment;

  StopRefreshRunnable(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refreshLayout.setRefreshing(false);
  }
}
