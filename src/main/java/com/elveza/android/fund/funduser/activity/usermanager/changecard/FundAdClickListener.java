/*
 * Opens a help page from the change-card records screen. It first pushes that screen onto the
 * go-back stack, then starts the ad activity with fixed extras. The URL carries a v parameter set
 * to the current time, so each request URL differs.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;

class FundAdClickListener implements View.OnClickListener {

	final FundChangeCardRecordsActivity activity;

	FundAdClickListener(FundChangeCardRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setGoBack();
		Intent intent = new Intent();
		// The target is named by a string, so a renamed or missing class is only noticed when the
		// click starts the activity.
		intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("url", ApiUrls.helpUrl + "m/q_520.html?v=" + System.currentTimeMillis());
		intent.putExtra("style", 17);
		activity.startActivity(intent);
	}
}
