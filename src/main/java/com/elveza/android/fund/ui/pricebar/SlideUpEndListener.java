/*
 * Joins the two halves of the quote refresh animation: when the upward slide-out ends, it detaches
 * the animation from all six views, writes the new quotes into them, and starts the slide-in.
 */
package com.elveza.android.fund.ui.pricebar;

import android.view.animation.Animation;

 class SlideUpEndListener implements Animation.AnimationListener
    {
        final StockInfoBar bar;
        SlideUpEndListener(StockInfoBar stockInfoBar) {
            this.bar = stockInfoBar;
        }

        @Override
        public void onAnimationStart(Animation a)
        {
        }

        @Override
        public void onAnimationRepeat(Animation a)
        {
        }

        @Override
        public void onAnimationEnd(Animation a)
        {
            bar.priceView1.clearAnimation();
            bar.priceView2.clearAnimation();
            bar.priceView3.clearAnimation();
            bar.scrollBlock1.clearAnimation();
            bar.scrollBlock2.clearAnimation();
            bar.scrollBlock3.clearAnimation();
            // 填充显示
            bar.updateQuotesView();
            // Starting slideIn only after the refill makes the views rise back already showing the
            // new values.
            bar.slideIn();
        }

    }
