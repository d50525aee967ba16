/*
 * Swaps the header's cost display when an animation ends, then plays the stored animation on the
 * cost layout.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.animation.Animation;

import com.elveza.android.fund.util.TextFormatUtil;

class PriceToggleAnimationListener implements Animation.AnimationListener {

    final FundHoldHeaderFragment fragment;
    final Animation animation;

    PriceToggleAnimationListener(FundHoldHeaderFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The label text sets the direction. When the unit price is showing, it switches to the
        // total cost from getPhone() with two decimals. Otherwise it switches back to the unit
        // price from getBankLogo() with four decimals.
        if (fragment.costName.getText().equals("摊薄单价")) {
            fragment.costName.setText("摊薄成本");
            fragment.costPrice.setText(fragment.holdInfo.getPhone());
            fragment.costPrice.setText(TextFormatUtil.formatTwoDecimals(fragment.holdInfo.getPhone()));
        } else {
            fragment.costName.setText("摊薄单价");
            fragment.costPrice.setText(fragment.holdInfo.getBankLogo());
            fragment.costPrice.setText(TextFormatUtil.formatFourDecimals(fragment.holdInfo.getBankLogo()));

        }
        fragment.costLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
