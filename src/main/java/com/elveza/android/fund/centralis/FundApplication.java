package com.elveza.android.fund.centralis;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.centralis.screen.task.CrashHandler;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppTypeManager;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.LogEventContext;
import com.elveza.android.logevent.LogSession;

import java.util.List;

/**
 * The application: sets the contexts that code without one at hand reads (AppContext, and through
 * it AppContextHolder, and LogEventContext), installs the crash handler, and in the app's main
 * process opens the event-log session and starts the splash-ad service, which refreshes the
 * configuration and the splash image and logs a saved passport user in again.
 */
public class FundApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.setContext(this);
		// The channel is passed as the user name: the event log reports it as the app channel.
		LogEventContext.init(this, null, AppUtils.getChannel(this), AppUtils.getVersionName(this),
				AppTypeManager.appType.ordinal());
		CrashHandler.getInstance().init(this);
		if (isMainProcess()) {
			// Starts the event-log session of this run (first-visit record on a new install).
			LogSession.onCreate();
			startSplashAdService();
		}
	}

	private void startSplashAdService() {
		Intent intent = new Intent();
		intent.setClassName(this, "com.elveza.android.fund.centralis.activity.FundSplashAdService");
		// The service logs this user in again when the user has saved tokens.
		if (WatchlistManager.getInstance().loadPassFlag()) {
			UserEM user = WatchlistManager.getInstance().getUser();
			if (user != null) {
				intent.putExtra(UserEM.class.getName(), user);
			}
		}
		startService(intent);
	}

	/**
	 * True in the process named after the package; the splash-ad service runs in a process of its
	 * own, where the application is created again.
	 */
	private boolean isMainProcess() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return true;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return true;
		}
		int pid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.pid == pid) {
				return getPackageName().equals(info.processName);
			}
		}
		return true;
	}
}
