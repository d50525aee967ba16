package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.ui.PressStateListener;

/**
 * Reports press and release on the pit view to the fragment listener, once per press.
 */
class PitGestureListener implements PressStateListener {
  final FundDetailFragment fragment;
  
  PitGestureListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onPressed(View view) {
    // stateDirty keeps a press from being reported twice before its release.
    if (fragment.listener != null && !fragment.stateDirty) {
      // A pit fund with a negative trade state reports no press, and stateDirty stays false.
      if (fragment.fundDetail.isPit() && fragment.fundDetail.getTradeState() < 0) {
        return;
      }
      fragment.listener.onHeaderGone(fragment.fundDetail);
      fragment.stateDirty = true;
    }
  }
  
  @Override
  public void onReleased(View view) {
    // A release is reported only after a press was reported, so every release matches one press.
    if (fragment.listener != null && fragment.stateDirty) {
      fragment.listener.onHeaderVisible(fragment.fundDetail);
      fragment.stateDirty = false;
    }
  }
}
