/*
 * Clears hqbShown at once, then shrinks hqbAdContainer from its current height to 0 over 250 ms
 * and hides it when the animation ends.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.animation.ValueAnimator;

class HideViewRunnable implements Runnable {
  final FundDetailFragment fragment;

  HideViewRunnable(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // hqbShown is false before the animation starts, so it reads false while the container is
    // still shrinking.
    fragment.hqbShown = false;
    ValueAnimator animator = ValueAnimator.ofInt(fragment.hqbAdContainer.getHeight(), 0);
    animator.setDuration(250);
    animator.addUpdateListener(new HideHeightUpdateListener(this));
    animator.addListener(new HideVisibilityListener(this));
    animator.start();
  }
}
