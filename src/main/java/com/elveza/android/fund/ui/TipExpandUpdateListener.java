/*
 * Each frame sets the view below's top margin to the animated value and the tip's margin to
 * titleBarHeight plus that value minus the captured offset. When the captured offset equals
 * titleBarHeight, as at 100 with a value of 40, both margins become 40.
 */
package com.elveza.android.fund.ui;

import android.animation.ValueAnimator;

class TipExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    TipExpandUpdateListener(FundTopTipView view, int titleBarHeight) {
        this.view = view;
        this.offset = titleBarHeight;
    }

    final FundTopTipView view;
    final int offset;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        int animatedValue = (int) animator.getAnimatedValue();
        view.setTopMargin(view, view.titleBarHeight + animatedValue - offset);
        view.setTopMargin(view.viewBelow, animatedValue);
    }
}
