/*
 * Completes a quote change when the slide-out animation ends, using the values captured when the
 * animation was started.
 */
package com.elveza.android.fund.ui.bottommenu;

import android.view.animation.Animation;

class SlideOutListener implements Animation.AnimationListener {
    final BottomInfo info;
    final String[] prices;

    SlideOutListener(BottomInfo info, String[] prices) {
        this.info = info;
        this.prices = prices;
    }

    //动画开始
    @Override
    public void onAnimationStart(Animation animation) {

    }

    //动画停止
    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the animations returns both blocks to their laid-out position before the new
        // values are written and slideIn starts from below.
        info.scrollBlock1.clearAnimation();
        info.scrollBlock2.clearAnimation();
        info.updatePrices(prices[0], prices[1], prices[2], prices[3]);
        info.slideIn();
    }

    //动画重复
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
