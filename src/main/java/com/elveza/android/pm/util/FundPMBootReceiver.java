/*
 * Broadcast receiver that reads the push switch from the "fundPM" preferences on every intent it
 * receives, whatever the intent's action. It starts the push service manager only when push is
 * enabled. Any exception is swallowed.
 */
package com.elveza.android.pm.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.pm.FundPMServiceManager;

public class FundPMBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			SharedPreferences preferences = AppUtils.getSharedPreferences("fundPM", context, Context.MODE_PRIVATE);
			// A missing key counts as enabled, so the service starts even before the user has ever
			// touched the switch.
			boolean pushSwitch = preferences.getBoolean("fund_sp_key_pm_switch", true);
			if (pushSwitch) {
				FundPMServiceManager fundPMService = new FundPMServiceManager(context);
				fundPMService.startService();
			}
		} catch (Exception exception) {
		}
	}
}
