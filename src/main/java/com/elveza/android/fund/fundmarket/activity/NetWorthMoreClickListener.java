package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Toggles the fund-type picker and keeps the arrow icon and description text in step with whether
 * the picker is open.
 */
class NetWorthMoreClickListener implements View.OnClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthMoreClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closing mirrors what the picker's own dismiss callback does, so both ways of closing
        // leave the arrow pointing down and the text hidden.
        if (activity.fundTypeSelectView.getVisibility() == View.VISIBLE) {
            activity.fundTypeSelectView.hide();
            activity.moreImage.startAnimation(activity.rotateBackAnim);
            activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
            activity.descText.setVisibility(View.GONE);
            activity.descText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.out_to_right));
        } else {
            // The current selection is pushed into the picker before showing it, so it opens on
            // the active type.
            activity.fundTypeSelectView.setCurrentItem(activity.sortIndex);
            activity.fundTypeSelectView.show();
            activity.descText.setVisibility(View.VISIBLE);
            activity.descText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.in_from_right));
            activity.moreImage.startAnimation(activity.rotateAnim);
            activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_up);
        }
        ClickEventLogger.logEventOld(activity, "net.label.more");
    }
}
