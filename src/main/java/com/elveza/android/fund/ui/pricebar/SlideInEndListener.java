/*
 * Finishes the slide-in step of the quote refresh by detaching the animation from the three price
 * views and the three scroll blocks.
 */
package com.elveza.android.fund.ui.pricebar;

import android.view.animation.Animation;

 class SlideInEndListener implements Animation.AnimationListener
    {
        final StockInfoBar bar;
        SlideInEndListener(StockInfoBar stockInfoBar) {
            this.bar = stockInfoBar;
        }

        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // All six must be cleared, because slideIn starts one shared animation on each of
            // them.
            bar.priceView1.clearAnimation();
            bar.priceView2.clearAnimation();
            bar.priceView3.clearAnimation();
            bar.scrollBlock1.clearAnimation();
            bar.scrollBlock2.clearAnimation();
            bar.scrollBlock3.clearAnimation();
        }
    }
