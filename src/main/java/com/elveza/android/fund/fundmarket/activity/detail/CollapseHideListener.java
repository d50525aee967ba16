/*
 * Sets the fragment's ad container to GONE when the collapse animation ends. Start, cancel and
 * repeat do nothing.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.animation.Animator;
import android.view.View;

class CollapseHideListener implements Animator.AnimatorListener {
  final CollapseViewRunnable parent;

  CollapseHideListener(CollapseViewRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onAnimationStart(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The height is already animated to 0 here, and GONE then takes the container out of layout.
    parent.fragment.adContainer.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
