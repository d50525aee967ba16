/*
 * Expands or collapses the fund-company list on the filter screen, swapping the arrow image and
 * playing rotate and scale animations, then logs the tap when a caller tag exists.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.logevent.ClickEventLogger;

class SelectedExpandClickListener implements View.OnClickListener {
    final FundSelectedActivity activity;

    SelectedExpandClickListener(FundSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // AppConfig.enablePush serves as the list's expanded state; being a static field, it
        // persists across screen instances within the process.
        if (AppConfig.enablePush) {
            activity.showCompanyImg.setImageResource(DrawableResources.s_fund_arraw_down);
            Animation popOutAnim = AnimationUtils.loadAnimation(activity, AnimResIds.top_scale_out);
            // On collapse the list is hidden before its scale-out starts; on expand it becomes
            // visible first so the scale-in shows.
            activity.brandListView.setVisibility(View.GONE);
            activity.showCompanyImg.startAnimation(activity.rotateBackAnim);
            activity.brandListView.startAnimation(popOutAnim);
            AppConfig.enablePush = false;
        } else {
            activity.showCompanyImg.setImageResource(DrawableResources.s_fund_arraw_up);
            Animation fadeInAnim = AnimationUtils.loadAnimation(activity, AnimResIds.top_scale_in);
            activity.showCompanyImg.startAnimation(activity.rotateAnim);
            activity.brandListView.setVisibility(View.VISIBLE);
            activity.brandListView.startAnimation(fadeInAnim);
            AppConfig.enablePush = true;
        }
        if (activity.fromType != null && activity.fromType.length() > 0) {
            ClickEventLogger.logEventOld(activity, activity.fromType + ".choice.jjgszk");
        }
    }
}
