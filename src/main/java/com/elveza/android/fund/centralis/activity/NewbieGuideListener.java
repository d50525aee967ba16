/*
 * Connects the guide overlay to FundRootActivity: the activity's clickBlocked flag is set while
 * the guide is shown and cleared when the guide hides.
 */
package com.elveza.android.fund.centralis.activity;

import android.view.View;

import com.elveza.android.fund.busi.guide.GuideListener;
import com.elveza.android.fund.util.AppUtils;

class NewbieGuideListener implements GuideListener {
    final FundRootActivity activity;

    NewbieGuideListener(FundRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isGuideEnabled() {
        return activity.showGuideIfNeeded("NEWBIE_GUIDE_SELF");
    }

    @Override
    public void onGuideShow(View guidedView) {
        activity.clickBlocked = true;
        activity.guideView.setGuideListener(this);
        activity.guideView.showAroundView(guidedView);
        // Records the current version name under the same key that isGuideEnabled passes to
        // showGuideIfNeeded.
        activity.preferences.edit().putString("NEWBIE_GUIDE_SELF", AppUtils.getVersionName(activity)).commit();
    }

    @Override
    public void onGuideHide(View guidedView) {
        activity.clickBlocked = false;
    }

}
