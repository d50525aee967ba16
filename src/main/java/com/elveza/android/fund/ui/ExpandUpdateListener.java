/*
 * Drives an expand animation by setting the top margin of the view below the info bar to each
 * animated value. The animator must produce Integer values, or the cast throws.
 */
package com.elveza.android.fund.ui;

import android.animation.ValueAnimator;

class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    ExpandUpdateListener(FundTopInfoView view) {
        this.view = view;
    }

    final FundTopInfoView view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int animatedValue = (int) animation.getAnimatedValue();
        view.setTopMargin(view.viewBelow, animatedValue);
    }
}
