/*
 * Sets the type panel VISIBLE when its show animation ends. show() has already made it visible, so
 * this only matters if the panel was hidden in between.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final FundTypeSelectView typeView;

    ShowAnimationListener(FundTypeSelectView view) {
        typeView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        typeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
