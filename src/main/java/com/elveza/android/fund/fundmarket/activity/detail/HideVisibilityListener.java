/*
 * Marks hqbAdContainer GONE when the shrink animation ends. Start, cancel and repeat do nothing.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.animation.Animator;
import android.view.View;

class HideVisibilityListener implements Animator.AnimatorListener {
  final HideViewRunnable parent;

  HideVisibilityListener(HideViewRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onAnimationStart(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The height is 0 by now, and GONE then takes the container out of layout.
    parent.fragment.hqbAdContainer.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
