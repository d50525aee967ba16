/*
 * Finishes closing the option list: the cover is hidden as soon as the slide begins, and only at
 * the end is the list set GONE and host scanning re-enabled.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class OptionHideAnimationListener implements Animation.AnimationListener {

    final FundProductListFragment fragment;

    OptionHideAnimationListener(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.coverView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.hideOptionListView();

        // Undoes openTypeMenu's upward shift, so the list sits below the sort bar again for the
        // card and sort menus.
        if (fragment.menuMode == 0) {
            fragment.sortBar.bringToFront();
            ((RelativeLayout.LayoutParams) fragment.optionListView.getLayoutParams()).topMargin += fragment.getMenuOffset();
        }
    }
}
