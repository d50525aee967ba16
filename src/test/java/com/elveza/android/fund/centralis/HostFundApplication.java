package com.elveza.android.fund.centralis;

import android.provider.Settings;

/**
 * The app's own Application, on the phone that Robolectric stands in for. A phone gives every
 * device an ANDROID_ID, which the app's device id is made from; Robolectric leaves it unset, so
 * this sets one before the app starts.
 */
public class HostFundApplication extends FundApplication {

	@Override
	public void onCreate() {
		Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a7e21d04b86");
		super.onCreate();
	}
}
