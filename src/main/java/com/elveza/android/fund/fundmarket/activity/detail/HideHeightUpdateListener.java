/*
 * On each frame, gives hqbAdContainer full width and the animator's current height, for the shrink
 * that HideViewRunnable starts.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class HideHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final HideViewRunnable parent;

  HideHeightUpdateListener(HideViewRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    parent.fragment.hqbAdContainer.setLayoutParams(new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, (int) animation.getAnimatedValue()));
  }
}
