/*
 * Toggles the secondary fund-type menu from the more button, flipping the arrow and sliding the
 * description text in or out, and logs each tap in either direction.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class EstimateMoreToggleListener implements View.OnClickListener {
    final FundMarketEstimateActivity activity;

    EstimateMoreToggleListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The menu's own visibility is the toggle state; no separate flag is kept.
        if (activity.fundTypeSelect.getVisibility() == View.VISIBLE) {
            activity.fundTypeSelect.hide();
            activity.moreImage.startAnimation(activity.rotateOut);
            activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
            activity.navDescText.setVisibility(View.GONE);
            activity.navDescText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.out_to_right));
        } else {
            // The current sortType is handed to the menu before it is shown.
            activity.fundTypeSelect.setCurrentItem(activity.sortType);
            activity.fundTypeSelect.show();
            activity.navDescText.setVisibility(View.VISIBLE);
            activity.navDescText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.in_from_right));
            activity.moreImage.startAnimation(activity.rotateIn);
            activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_up);
        }
        ClickEventLogger.logEventOld(activity, "estimate.label.more");
    }
}
