/*
 * Toggles the "more" fund-type selector open or closed with the matching arrow icon and side-text
 * animation, and logs the tap either way. The open branch first marks the presenter's current
 * tabType in the selector, so the panel shows which type is active.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class MoreToggleListener implements View.OnClickListener {
    final FundThrowPresenter activity;

    MoreToggleListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Visibility alone decides the direction, so each tap flips the selector's state.
        if (this.activity.fundTypeSelectView.getVisibility() == View.VISIBLE) {
            // The close branch plays the same animations as TabSelectListener.onDismiss, so both
            // ways of closing look the same.
            this.activity.fundTypeSelectView.hide();
            this.activity.fundthrow_select.startAnimation(this.activity.a_back_left);
            this.activity.fundthrow_select.setImageResource(DrawableResources.s_fund_arraw_down);
            this.activity.tv_desact.setVisibility(View.GONE);
            this.activity.tv_desact.startAnimation(AnimationUtils.loadAnimation(this.activity.activity, AnimResIds.out_to_right));
        } else {
            // Set before show() so the selector is already showing the active type when it
            // appears.
            this.activity.fundTypeSelectView.setCurrentItem(this.activity.tabType);
            this.activity.fundTypeSelectView.show();
            this.activity.tv_desact.setVisibility(View.VISIBLE);
            this.activity.tv_desact.startAnimation(AnimationUtils.loadAnimation(this.activity.activity, AnimResIds.in_from_right));
            this.activity.fundthrow_select.startAnimation(this.activity.a_left);
            this.activity.fundthrow_select.setImageResource(DrawableResources.s_fund_arraw_up);
        }
        ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.more");
    }
}
