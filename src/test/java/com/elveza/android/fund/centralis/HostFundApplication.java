package com.elveza.android.fund.centralis;

import android.provider.Settings;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import java.io.IOException;

/**
 * The app's own Application, on the phone that Robolectric stands in for. A phone gives every
 * device an ANDROID_ID, which the app's device id is made from; Robolectric leaves it unset, so
 * this sets one before the app starts. It also points the app's environment setting at the
 * stand-in server's addresses on this machine before the app builds its network layer, and applies
 * the saved service list that this setting holds, so that no run reaches for the fixed addresses in
 * the code; a test starts the server itself (on the same
 * addresses) when it needs the backend. A phone starts each run in a fresh process; Robolectric runs
 * every test in one, restarting its clock, so process-wide state is set back to its start: the click
 * guards' last-tap times (a tap from an earlier test would lie in this test's future), the global
 * config's in-memory copy (of a preference that tests clear) and the environment's forget-password
 * mode (an earlier test may end inside that flow, whose addresses the next test has cleared).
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
		// The saved service list applies from the first request on, as UrlConfig applies it when
		// a fresh list is not to be had (an answer without resultCode 0).
		UrlConfig.getInstance().saveUrlConfig(this, "{}");
		reset(com.elveza.android.fund.util.AppUtils.class, null, "lastClickTime", 0L);
		reset(com.valbedor.authplugin.util.Utils.class, null, "lastClickTime", 0L);
		reset(GlobalConfigManager.class, GlobalConfigManager.getInstance(), "configJson", null);
		AppEnvironment.getInstance(this).setForgetPasswordMode(false);
		super.onCreate();
	}

	private static void reset(Class<?> owner, Object instance, String name, Object start) {
		try {
			java.lang.reflect.Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			field.set(instance, start);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
