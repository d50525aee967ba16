/*
 * Hides FundMeInfoView's ad loading image by setting it GONE once an animation ends, and ignores
 * start and repeat events. The view must contain that image id, or findViewById returns null.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;
import android.view.animation.Animation;

import com.elveza.android.fund.fundtrade.R;

class HideLoadingAnimationListener implements Animation.AnimationListener {
    final FundMeInfoView view;

    HideLoadingAnimationListener(FundMeInfoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.findViewById(R.id.ad_loading_img).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
