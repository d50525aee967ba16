/*
 * Applies the splash broadcasts: a login result updates WatchlistManager's user state, and
 * splashJson and urlJson payloads are saved to GlobalConfigManager and UrlConfig. Any exception
 * silently stops the remaining steps.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;

public class FundSplashReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			int requesttimes = intent.getIntExtra(
					FundSplashReceiver.class.getName(), 0);

			// 100 is the marker that onLoginResult sets. A failure clears the pass flag and the
			// user's stored info, while a success replaces the user with the one in the extras.
			if (requesttimes == 100) {
				// 自动登录后回调给自己的
				boolean isLoginSuccess = intent.getBooleanExtra("loginstatus",
						false);
				DebugLogger.info("AAA", "receiver isLoginSuccess-->"
						+ isLoginSuccess);
				if (!isLoginSuccess) {
					WatchlistManager.getInstance().setPassFlag(false);
					WatchlistManager.getInstance().getUser().delEastInfo(context);
				} else {
					Bundle bundle = intent.getExtras();
					if (bundle != null) {
						UserEM user = (UserEM) bundle.getSerializable(UserEM.class.getName());
						WatchlistManager.getInstance().setUser(user);
					}
				}
			}
			// The two payloads are checked independently, so one intent can update both stores;
			// null or empty strings are skipped.
			String newJson = intent.getStringExtra("splashJson");
			if (newJson != null && !newJson.equals("")) {
				DebugLogger.info("AAA", "newJson-->" + newJson);
				GlobalConfigManager.getInstance().saveConfig(context,newJson);
			}
			newJson = intent.getStringExtra("urlJson");
			if (newJson != null && !newJson.equals("")) {
				DebugLogger.info("AAA", "newJson-->" + newJson);
				UrlConfig.getInstance().saveUrlConfig(context,newJson);
			}

		} catch (Exception e) {

		}
	}
}
