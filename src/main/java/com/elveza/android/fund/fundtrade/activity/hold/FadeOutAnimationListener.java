/*
 * Animation listener that removes the detail activity's bottom layout from view once a fade-out
 * finishes; the start and repeat callbacks do nothing.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;
import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
    final FundHoldDetailActivity activity;

    FadeOutAnimationListener(FundHoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the space the layout took up.
        activity.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
