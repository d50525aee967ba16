/*
 * Sets FundTypeSelectView to VISIBLE when the show animation ends. show already sets VISIBLE
 * before starting the animation, so this only restates that state at the end.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements android.view.animation.Animation.AnimationListener{
    final FundTypeSelectView owner;

    ShowAnimationListener(FundTypeSelectView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.setVisibility(View.VISIBLE);
    }
}
