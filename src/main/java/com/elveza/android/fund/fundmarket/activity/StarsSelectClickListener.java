/*
 * Opens the FundSelectedActivity filter screen from the star-rating screen with from_type "jjpj"
 * and request code 100, then logs the click. The result comes back through the activity's
 * onActivityResult.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class StarsSelectClickListener implements View.OnClickListener {
	final FundMarketStarsActivity activity;

	StarsSelectClickListener(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, FundSelectedActivity.class);
		intent.putExtra("from_type", "jjpj");

		activity.startActivityForResult(intent, 100);

		ClickEventLogger.logEventOld(activity, "jjpj.nav.choice");
	}

}
