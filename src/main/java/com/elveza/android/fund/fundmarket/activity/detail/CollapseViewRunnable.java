/*
 * Shrinks the fragment's ad container from its current height to 0 over 250 ms, then hides it
 * through the paired listeners.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.animation.ValueAnimator;

class CollapseViewRunnable implements Runnable {
  final FundDetailFragment fragment;

  CollapseViewRunnable(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The height is read when run executes; before layout it is 0, and the animation shows no
    // change.
    ValueAnimator animator = ValueAnimator.ofInt(fragment.adContainer.getHeight(), 0);
    animator.setDuration(250);
    animator.addUpdateListener(new CollapseHeightUpdateListener(this));
    animator.addListener(new CollapseHideListener(this));
    animator.start();
  }
}
