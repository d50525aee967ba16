/*
 * Each frame subtracts the animated value from the tip's top margin, which is based on the current
 * titleBarHeight, and from the margin of the view below, which is based on the value captured at
 * construction. With both at 100 and a value of 40, both margins become 60.
 */
package com.elveza.android.fund.ui;

import android.animation.ValueAnimator;

class TipCollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    TipCollapseUpdateListener(FundTopTipView view, int titleBarHeight) {
        this.view = view;
        this.offset = titleBarHeight;
    }

    final FundTopTipView view;
    final int offset;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        int animatedValue = (int) animator.getAnimatedValue();
        view.setTopMargin(view, view.titleBarHeight - animatedValue);
        view.setTopMargin(view.viewBelow, offset - animatedValue);
    }
}
