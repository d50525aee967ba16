/*
 * On each animation frame, gives the ad container full width and the animator's current height,
 * driving the collapse that CollapseViewRunnable starts.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class CollapseHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final CollapseViewRunnable parent;

  CollapseHeightUpdateListener(CollapseViewRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The int cast holds because the animator is built with ValueAnimator.ofInt.
    parent.fragment.adContainer.setLayoutParams(new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, (int) animation.getAnimatedValue()));
  }
}
