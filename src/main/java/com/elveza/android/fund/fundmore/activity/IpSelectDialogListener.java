/*
 * Handles the options dialog on the environment screen by item index. Index 0 opens the ip-change
 * screen and index 1 the request-history screen, both after marking the activity to go back. Index
 * 3 opens the config-url screen and index 4 the other-functions screen. Indexes above 4 have no
 * effect here.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.activity.FundChangeIpActivity;
import com.elveza.android.activity.FundConfigUrlActivity;
import com.elveza.android.activity.FundOtherFunctionsActivity;
import com.elveza.android.activity.FundRequestHistoryActivity;

class IpSelectDialogListener implements DialogInterface.OnClickListener {
	final FundIPSelectActivity activity;
	IpSelectDialogListener(FundIPSelectActivity a) { activity = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (which == 0) {
			// setGoBack is called only for the first two options, not for 3 or 4.
			activity.setGoBack();
			Intent intent = new Intent(activity,
					FundChangeIpActivity.class);
			activity.startActivity(intent);
			return;
		}
		if (which == 1) {
			activity.setGoBack();
			Intent intent = new Intent(activity,
					FundRequestHistoryActivity.class);
			activity.startActivity(intent);
			return;
		}
		if (which == 2) {
			// Deliberately throws a NullPointerException
			((String) null).length();
		}
		if (which == 3) {
			Intent intent_configUrl = new Intent(activity, FundConfigUrlActivity.class);
			activity.startActivity(intent_configUrl);
			return;
		}
		if (which == 4) {
			Intent intent = new Intent(activity,
					FundOtherFunctionsActivity.class);
			activity.startActivity(intent);
			return;
		}
	}
}
