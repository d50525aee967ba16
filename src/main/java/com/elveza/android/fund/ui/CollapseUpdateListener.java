/*
 * Drives a collapse animation by moving the view below the info bar upward. Each frame sets that
 * view's top margin to the fixed offset minus the animated value, so an offset of 120 and a value
 * of 30 give 90. The animator must produce Integer values, or the cast throws.
 */
package com.elveza.android.fund.ui;

import android.animation.ValueAnimator;

class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    CollapseUpdateListener(FundTopInfoView view, int offset) {
        this.view = view;
        this.offset = offset;
    }

    final FundTopInfoView view;
    final int offset;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int animatedValue = (int) animation.getAnimatedValue();
        view.setTopMargin(view.viewBelow, offset - animatedValue);
    }
}
