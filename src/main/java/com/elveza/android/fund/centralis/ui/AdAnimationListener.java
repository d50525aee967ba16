/*
 * Hides the ad_loading_img view inside the owning FundHomeTitleAdView once the animation this
 * listener is attached to ends; the start and repeat callbacks do nothing.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.view.animation.Animation;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class AdAnimationListener implements Animation.AnimationListener {
    /**
     * Title ad view whose layout holds the loading image, fixed at construction.
     */
    final FundHomeTitleAdView owner;

    AdAnimationListener(FundHomeTitleAdView view) {
        owner = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.findViewById(CentralisResourceIds.ad_loading_img).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
