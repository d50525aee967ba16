/*
 * Click handler that opens or closes the type selection panel of FundThrowActivity. It keeps the
 * arrow image and the navbar description text in step with the panel's visibility.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundthrow.AnimResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;

class FundThrowToggleClickListener implements android.view.View.OnClickListener {
    final FundThrowActivity activity;

    FundThrowToggleClickListener(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Visibility of typeSelectView is the only state read. If the panel is visible, the click
        // hides it, turns the arrow down with the backward rotation and slides the description out
        // to the right.
        if (activity.typeSelectView.getVisibility() == View.VISIBLE) {
            activity.typeSelectView.hide();
            activity.moreImage.startAnimation(activity.rotateBackwardAnim);
            activity.moreImage.setImageResource(FundThrowDrawables.s_fund_arraw_down);
            activity.navbarDescText.setVisibility(View.GONE);
            activity.navbarDescText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResourceIds.out_to_right));
        } else {
            // The panel is moved to sortIndex before it is shown, so it opens on the current sort
            // choice.
            activity.typeSelectView.setCurrentItem(activity.sortIndex);
            activity.typeSelectView.show();

            activity.navbarDescText.setVisibility(View.VISIBLE);
            activity.navbarDescText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResourceIds.in_from_right));

            activity.moreImage.startAnimation(activity.rotateForwardAnim);
            activity.moreImage.setImageResource(FundThrowDrawables.s_fund_arraw_up);
        }
    }
}
