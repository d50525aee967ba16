/*
 * Animation listener that shows the detail activity's bottom layout once a fade-in finishes; the
 * start and repeat callbacks do nothing.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
    final FundHoldDetailActivity activity;
    FadeInAnimationListener(FundHoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs only at animation end, so the layout keeps its earlier visibility until the
        // fade completes.
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
