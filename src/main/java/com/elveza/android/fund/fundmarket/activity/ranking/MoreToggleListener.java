package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class MoreToggleListener implements View.OnClickListener {
    final FundMarketActivity activity;

    MoreToggleListener(FundMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Visibility 0 means the selector is showing, so this click closes it; otherwise it opens.
        if (this.activity.moreSelector.getVisibility() == 0) {
            this.activity.moreSelector.dismiss();
            // The arrow animation and icon must match the menu state; the down arrow goes with the
            // closed menu.
            this.activity.arrowImage.startAnimation(this.activity.arrowDownAnim);
            this.activity.arrowImage.setImageResource(DrawableResources.s_fund_arraw_down);
            this.activity.moreMenu.setVisibility(8);
            this.activity.moreMenu.startAnimation(AnimationUtils.loadAnimation(this.activity.hostActivity, AnimResIds.out_to_right));
        } else {
            // The current sortCode is set before show so the open selector highlights it.
            this.activity.moreSelector.setCurrentItem(this.activity.sortCode);
            this.activity.moreSelector.show();
            this.activity.moreMenu.setVisibility(0);
            this.activity.moreMenu.startAnimation(AnimationUtils.loadAnimation(this.activity.hostActivity, AnimResIds.in_from_right));
            this.activity.arrowImage.startAnimation(this.activity.arrowUpAnim);
            this.activity.arrowImage.setImageResource(DrawableResources.s_fund_arraw_up);
        }
        // The click is logged on every toggle, whether it opens or closes.
        ClickEventLogger.logEventOld(this.activity.hostActivity, "dtph.label.more");
    }
}
