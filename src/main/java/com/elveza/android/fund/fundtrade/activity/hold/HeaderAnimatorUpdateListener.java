/*
 * Shrinks a header view frame by frame while a ValueAnimator runs, and after each frame reports
 * the header fragment's root height to its detail callback.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

class HeaderAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final FundHoldHeaderFragment fragment;
    final View view;
    final int height;

    HeaderAnimatorUpdateListener(FundHoldHeaderFragment fragment, View view, int height) {
        this.fragment = fragment;
        this.view = view;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Integer value = (Integer) animator.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The animated integer is subtracted from the starting height, so a height of 300 and a
        // value of 120 give 180. The cast requires the view to sit inside a LinearLayout.
        layoutParams.height = this.height - value.intValue();
        view.setLayoutParams(layoutParams);

        if (fragment.detailCallback != null) {
            fragment.detailCallback.setHeaderHeight(fragment.rootView.getHeight());
        }
    }

}
