/*
 * Sets the type panel GONE when its hide animation ends, so the panel stays visible and tappable
 * for the whole animation; start and repeat events are ignored.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final FundTypeSelectView typeView;

    HideAnimationListener(FundTypeSelectView view) {
        typeView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        typeView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
