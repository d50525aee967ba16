/*
 * Toggles the fund-type selector on the star-rating screen from the more button, using the
 * selector's current visibility as the state. Hiding it reverses the arrow and slides the
 * description out. Showing it first selects the current rank type, then slides the description in
 * and turns the arrow up. The click is logged either way.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class StarsMoreClickListener implements View.OnClickListener {
	final FundMarketStarsActivity activity;

	StarsMoreClickListener(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.typeSelectView.getVisibility() == View.VISIBLE) {
			activity.typeSelectView.hide();
			activity.navbarMoreImg.startAnimation(activity.rotateBackwardAnim);
			activity.navbarMoreImg
					.setImageResource(DrawableResources.s_fund_arraw_down);
			activity.navbarDescText.setVisibility(View.GONE);
			activity.navbarDescText.startAnimation(AnimationUtils
					.loadAnimation(activity, AnimResIds.out_to_right));
		} else {
			// The selector receives currentRankType, which StarsLabelListener sets to the checked
			// item id plus 4.
			activity.typeSelectView.setCurrentItem(activity.currentRankType);
			activity.typeSelectView.show();
			activity.navbarDescText.setVisibility(View.VISIBLE);
			activity.navbarDescText.startAnimation(AnimationUtils
					.loadAnimation(activity, AnimResIds.in_from_right));
			activity.navbarMoreImg.startAnimation(activity.rotateForwardAnim);
			activity.navbarMoreImg
					.setImageResource(DrawableResources.s_fund_arraw_up);
		}
		ClickEventLogger.logEventOld(activity, "jjpj.label.more");
	}

}
