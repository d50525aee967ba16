/*
 * Reacts to the fund-type selector on the star-rating screen. Checking an item logs it, switches
 * the activity to rank type item id plus 4, rebuilds the columns and marks a refresh pending.
 * Dismissing the selector rotates the arrow back and slides the description out.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.ui.CheckResultListener;
import com.elveza.android.logevent.ClickEventLogger;

class StarsLabelListener implements CheckResultListener {
	final FundMarketStarsActivity activity;

	StarsLabelListener(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void onItemChecked(int itemId) {
		// Items 0 to 2 each log their own event; any other id logs nothing but is still applied
		// below.
		switch (itemId) {
		default:
			break;

		case 0:
			ClickEventLogger.logEventOld(activity, "jjpj.label.bond");
			break;
		case 1:
			ClickEventLogger.logEventOld(activity, "jjpj.label.index");
			break;
		case 2:
			ClickEventLogger.logEventOld(activity, "jjpj.label.close");
			break;
		}

		activity.typeGroup = (byte) itemId;
		// Example: item 1 sets typeGroup 1 and currentRankType 5.
		activity.currentRankType = (byte) (itemId + 4);
		// The list is reset before the columns are rebuilt for the new type; the refresh itself is
		// only flagged through hasPendingRefresh, not requested here.
		activity.resetList();
		activity.setupColumns(activity.currentRankType, false);
		activity.hasPendingRefresh = true;
		// itemId must be a valid index into shortTypeNames; button 4 is then selected in the
		// navigate bar.
		activity.navigateBar.setQTText(FundMarketStarsActivity.shortTypeNames[itemId]);
		activity.navigateBar.selectButton(4);

	}

	@Override
	public void onDismiss() {
		activity.navbarMoreImg.startAnimation(activity.rotateBackwardAnim);
		activity.navbarMoreImg
				.setImageResource(DrawableResources.s_fund_arraw_down);
		activity.navbarDescText.setVisibility(View.GONE);
		activity.navbarDescText.startAnimation(AnimationUtils
				.loadAnimation(activity, AnimResIds.out_to_right));
	}

}
