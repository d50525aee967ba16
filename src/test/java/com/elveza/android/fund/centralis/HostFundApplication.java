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
 * addresses) when it needs the backend. A phone starts each run in a fresh process; Robolectric runs
 * every test in one, restarting its clock, so the click guards' last-tap times (process-wide) are
 * set back to their start, or a tap from an earlier test would lie in this test's future.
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
		resetClickGuard(com.elveza.android.fund.util.AppUtils.class);
		resetClickGuard(com.valbedor.authplugin.util.Utils.class);
		super.onCreate();
	}

	private static void resetClickGuard(Class<?> owner) {
		try {
			java.lang.reflect.Field lastClickTime = owner.getDeclaredField("lastClickTime");
			lastClickTime.setAccessible(true);
			lastClickTime.setLong(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
