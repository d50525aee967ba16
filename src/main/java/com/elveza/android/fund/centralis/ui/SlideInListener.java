package com.elveza.android.fund.centralis.ui;

import android.view.animation.Animation;

/**
 * Clears the slide-in animation once the price strip is back in place.
 */
class SlideInListener implements Animation.AnimationListener {
    final StockIndexView view;

    SlideInListener(StockIndexView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.priceLayout.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
