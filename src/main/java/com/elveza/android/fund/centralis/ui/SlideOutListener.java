package com.elveza.android.fund.centralis.ui;

import android.view.animation.Animation;

/**
 * After the price strip has slid out, draws the new quotes and slides the strip back in.
 */
class SlideOutListener implements Animation.AnimationListener {
    final StockIndexView view;

    SlideOutListener(StockIndexView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the finished animation before writing new text so the strip does not jump back
        // first.
        view.priceLayout.clearAnimation();
        view.updateViews();
        view.animateIn();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
