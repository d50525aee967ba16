/*
 * Opens the drop-down: the cover appears when sliding begins so a tap outside the list reaches
 * onClick and closes it, and at the end showOptionListView keeps host scanning disabled.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;
import android.view.animation.Animation;

class OptionShowAnimationListener implements Animation.AnimationListener {

    final FundProductListFragment fragment;

    OptionShowAnimationListener(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.showOptionListView();
    }
}
