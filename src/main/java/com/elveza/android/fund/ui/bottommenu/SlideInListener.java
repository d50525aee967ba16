package com.elveza.android.fund.ui.bottommenu;

import android.view.animation.Animation;

/**
 * After the slide-in ends, lets the blocks rest in place with their new prices.
 */
class SlideInListener implements Animation.AnimationListener {
    final BottomInfo info;

    SlideInListener(BottomInfo info) {
        this.info = info;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        info.scrollBlock1.clearAnimation();
        info.scrollBlock2.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
