/*
 * Passes the swipe-to-refresh gesture straight to the fragment's reloadAll, with no checks of its
 * own.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class RefreshListener implements SwipeRefreshCallback {
  final FundDetailFragment fragment;

  RefreshListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.reloadAll();
  }
}
