/*
 * Opens the reserve-query web page in FundAdActivity when the expire tip is tapped. The URL
 * carries the customer number, zone, both tokens and the device id as query parameters, all read
 * at tap time rather than when the tip was built.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;

class ExpireTipClickListener implements View.OnClickListener {
	final ExpireTipSetupRunnable parent;

	ExpireTipClickListener(ExpireTipSetupRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		// pushGoBackEntry runs before the page opens, as in the item click.
		parent.activity.pushGoBackEntry();
		Intent intent = new Intent();
		intent.setClassName(parent.activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		// Parameters go in the order uid, zone, ctoken, utoken, deviceid, each value appended as
		// returned.
		intent.putExtra("commonurl", UrlConfig.getCommonReserveQueryUrl() + "?uid=" +
				AccountManager.getInstance().getUser().getCustomerNo(parent.activity) + "&zone="
				+ AccountManager.getInstance().getUser().getZone(parent.activity) + "&ctoken="
				+ AccountManager.getInstance().getUser().getcToken(parent.activity) + "&utoken="
				+ AccountManager.getInstance().getUser().getuToken(parent.activity) + "&deviceid="
				+ DeviceUtils.getFundDeviceId(parent.activity));
		parent.activity.startActivity(intent);
	}
}
