package com.elveza.android.fund.fundmarket.activity.detail;

/**
 * Restores scroll position and selection after a tab change, and sends the listener the matching
 * onHeaderGone or onHeaderVisible.
 */
class UpdateTabRunnable implements Runnable {
  final FundDetailFragment fragment;
  final ChartStateHolder state;

  UpdateTabRunnable(FundDetailFragment fragment, ChartStateHolder state) {
    this.fragment = fragment;
    this.state = state;
  }

  @Override
  public void run() {
    fragment.scrollView.scrollToSilently(0, state.position, false);
    // stateDirty takes the saved selection, so the header's later leavings and returns stay paired with it.
    fragment.stateDirty = state.selected;
    if (fragment.listener != null) {
      if (fragment.stateDirty) {
        fragment.listener.onHeaderGone(fragment.fundDetail);
      } else {
        fragment.listener.onHeaderVisible(fragment.fundDetail);
      }
    }
  }
}
