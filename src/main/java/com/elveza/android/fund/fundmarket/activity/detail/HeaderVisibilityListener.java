package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.ui.ViewStateListener;

/**
 * Reports the header leaving and coming back into view to the fragment listener, once per leaving.
 */
class HeaderVisibilityListener implements ViewStateListener {
  final FundDetailFragment fragment;
  
  HeaderVisibilityListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onShow(View view) {
    // The header is off screen. stateDirty keeps its leaving from being reported twice before its return.
    if (fragment.listener != null && !fragment.stateDirty) {
      // A pit fund with a negative trade state reports no leaving, and stateDirty stays false.
      if (fragment.fundDetail.isPit() && fragment.fundDetail.getTradeState() < 0) {
        return;
      }
      fragment.listener.onHeaderGone(fragment.fundDetail);
      fragment.stateDirty = true;
    }
  }
  
  @Override
  public void onHide(View view) {
    // The header is back on screen. A return is reported only after a leaving, so every return matches one.
    if (fragment.listener != null && fragment.stateDirty) {
      fragment.listener.onHeaderVisible(fragment.fundDetail);
      fragment.stateDirty = false;
    }
  }
}
