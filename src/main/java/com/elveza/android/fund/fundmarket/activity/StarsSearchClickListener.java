/*
 * Opens fund search from the star-rating screen after logging the click and calling
 * requestNewCToken on the activity.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class StarsSearchClickListener implements View.OnClickListener {
	final FundMarketStarsActivity activity;

	StarsSearchClickListener(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void onClick(View view) {
		ClickEventLogger.logEventOld(activity, "jjpj.nav.search");
		activity.requestNewCToken();
		Intent intent = new Intent(activity, FundSearchActivity.class);
		activity.startActivity(intent);

	}

}
