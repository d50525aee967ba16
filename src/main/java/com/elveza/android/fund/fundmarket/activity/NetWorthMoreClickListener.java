/*
 * Toggles the net-worth screen's type panel when the "more" control is tapped. Hiding and showing
 * mirror each other: the arrow plays the down or up rotation and swaps its drawable, and the
 * description text slides out to the right and vanishes, or appears and slides in from the right.
 * Both branches log the same event that the label bar uses for its last position.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class NetWorthMoreClickListener implements View.OnClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthMoreClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.typeSelectView.getVisibility() == View.VISIBLE) {
            activity.typeSelectView.hide();
            activity.moreImage.startAnimation(activity.rotateAnimDown);
            activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
            activity.descriptionText.setVisibility(View.GONE);
            activity.descriptionText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.out_to_right));
        } else {
            // The panel's check is moved to the activity's current sortIndex before it opens, so
            // the checked item matches the active sort.
            activity.typeSelectView.setCurrentItem(activity.sortIndex);
            activity.typeSelectView.show();
            activity.descriptionText.setVisibility(View.VISIBLE);
            activity.descriptionText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.in_from_right));
            activity.moreImage.startAnimation(activity.rotateAnimUp);
            activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_up);
        }
        ClickEventLogger.logEventOld(activity, "net.label.more");
    }
}
