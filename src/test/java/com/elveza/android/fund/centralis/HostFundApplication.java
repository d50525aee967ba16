package com.elveza.android.fund.centralis;

import android.provider.Settings;

import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import java.io.IOException;

/**
 * The app's own Application, on the phone that Robolectric stands in for. A phone gives every
 * device an ANDROID_ID, which the app's device id is made from; Robolectric leaves it unset, so
 * this sets one before the app starts. It also points the app's environment setting at the
 * stand-in server's addresses on this machine before the app builds its network layer, so that no
 * run reaches for the fixed addresses in the code; a test starts the server itself (on the same
 * addresses) when it needs the backend.
 */
public class HostFundApplication extends FundApplication {

	@Override
	public void onCreate() {
		Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a7e21d04b86");
		try {
			StandIn.start(this).stop();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
