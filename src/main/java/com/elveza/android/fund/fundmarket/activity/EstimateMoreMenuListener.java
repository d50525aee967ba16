/*
 * Reacts to the secondary fund-type menu opened from the more button. A checked item logs its
 * click, maps to a fund type, resets and reloads the activity's data, and marks the nav bar's
 * fifth button. Dismissal plays the same collapse animations as the more toggle's hide branch.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.ui.CheckResultListener;
import com.elveza.android.logevent.ClickEventLogger;

class EstimateMoreMenuListener implements CheckResultListener {
    final FundMarketEstimateActivity activity;

    EstimateMoreMenuListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int itemIndex) {
        switch (itemIndex) {
            case 0:
                ClickEventLogger.logEventOld(activity, "estimate.more.bond");
                break;
            case 1:
                ClickEventLogger.logEventOld(activity, "estimate.more.index");
                break;
            case 2:
                ClickEventLogger.logEventOld(activity, "estimate.more.qdii");
                break;
            case 3:
                ClickEventLogger.logEventOld(activity, "estimate.more.etfl");
                break;
            case 4:
                ClickEventLogger.logEventOld(activity, "estimate.more.lof");
                break;
            case 5:
                ClickEventLogger.logEventOld(activity, "estimate.more.fenji");
                break;
            case 6:
                ClickEventLogger.logEventOld(activity, "estimate.more.fenjicn");
                break;
            case 7:
                ClickEventLogger.logEventOld(activity, "estimate.more.etf");
                break;
            default:
                break;
        }

        // Menu item k becomes fund type k + 4, so item 0 maps to 4, the value the fifth primary
        // label also passes; e.g. item 2 selects 6. noValueIndex keeps the raw menu index.
        activity.noValueIndex = (byte) itemIndex;
        activity.sortType = (byte) (itemIndex + 4);
        activity.resetData();
        activity.selectFundType(activity.sortType);
        // typeNames is indexed by the raw menu index, so it needs an entry for every item the menu
        // can check.
        activity.navBar.setQTText(FundMarketEstimateActivity.typeNames[itemIndex]);
        activity.navBar.selectButton(4);
        // No primary label is active now, so tapping the one chosen before reloads its type.
        activity.lastIndex = -1;
    }

    @Override
    public void onDismiss() {
        // Arrow and description text animate back out whenever the menu reports dismissal,
        // matching the toggle's hide branch.
        activity.moreImage.startAnimation(activity.rotateOut);
        activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
        activity.navDescText.setVisibility(View.GONE);
        activity.navDescText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.out_to_right));
    }
}
