/*
 * Completes FundTypeSelectView.hide. The hide animation only plays, and this listener sets the
 * view to GONE when it ends, so the panel stops taking space.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements android.view.animation.Animation.AnimationListener{
    final FundTypeSelectView owner;

    HideAnimationListener(FundTypeSelectView owner){
        this.owner=owner;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
