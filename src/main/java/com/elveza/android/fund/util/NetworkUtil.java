/*
 * Records whether the app left the foreground and when, and on return clears the login state after
 * a long absence; it also answers network and login checks. saveCurrentTaskState writes the
 * foreground flag under isCurrent and, when the app is not in the foreground, a timestamp under
 * use_time_trade. restoreTaskStatus reads and clears isCurrent, and isUseTimeExpired compares the
 * stored timestamp with the current time and then clears it.
 */
package com.elveza.android.fund.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.List;

public class NetworkUtil {

	/** 保存状态，用于判断app是否存在 */
	public static void saveCurrentTaskState(Context _context) {

		// Holds true when this app's process is in the foreground, and is stored as isCurrent.
		boolean inBackground = isAppInForeground(_context);

		PrefsHelper.getPreferences(_context).edit().putBoolean("isCurrent", inBackground).commit();
		DebugLogger.info("CCT", "isCurrentTask:" + inBackground);

		// Only a save made outside the foreground records the time, so isUseTimeExpired finds a
		// timestamp only after such a save.
		if (!inBackground) {
			PrefsHelper.getPreferences(_context).edit().putLong("use_time_trade", System.currentTimeMillis()).commit();
		}

	}

	/**
	 * Finds this package's process among the running processes and reports true only for
	 * IMPORTANCE_FOREGROUND. A missing process, a null list or any failure from the system service
	 * all give false.
	 */
	public static boolean isAppInForeground(Context mContext) {
		boolean isAppRunning = false;
		try {
			ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
			for (RunningAppProcessInfo info : list) {
				if (info.processName.equals(mContext.getPackageName())) {

					if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						isAppRunning = true;
					}
					break;
				}
			}
		} catch (Exception e) {
			isAppRunning = false;
		}
		return isAppRunning;
	}

	/** 判断是否已经登录 */
	public static boolean ensureLoggedIn(Context _context) {
		// When the user is not logged in, reopens the current context's own class with clearstatck
		// set and returns false.
		if (!AccountManager.getInstance().hasLogined(_context)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("clearstatck", true);
			FundPurchaseRouter.startPageIfNotCurrent(_context, _context.getClass().getName(), bundle);
			return false;
		}
		return true;
	}

	/** 获取两次使用交易模块时间，判断是否登录 */
	public static void restoreTaskStatus(final Context _context) {

		SharedPreferences sp = PrefsHelper.getPreferences(_context); 
		// A missing key defaults to true, so nothing happens when no save was recorded. Removing
		// the key makes each save count once.
		boolean isCurrentTask = sp.getBoolean("isCurrent", true);
		sp.edit().remove("isCurrent").commit();

		DebugLogger.info("CCT", "onResumeForStatus isCurrentTask:" + isCurrentTask);

		if (!isCurrentTask) {
			
			// Runs only after a save made outside the foreground: asks for the server time, then
			// runs the expiry check.
			FundRequestManager.getInstance(_context).requestSystemTime() ;
			isUseTimeExpired(_context);

		}
	}

	// 距离最后一次使用是否过期
	public static boolean isUseTimeExpired(Context _context) {

		SharedPreferences sp = PrefsHelper.getPreferences(_context);

		// -1 marks that no background time was recorded.
		long use_time_trade = sp.getLong("use_time_trade", -1) ;

		if(use_time_trade != -1){
			
			long now = System.currentTimeMillis();
			
			// The timestamp is removed before the comparison, so each recorded timestamp is
			// checked only once.
			sp.edit().remove("use_time_trade").commit();
			
			DebugLogger.info("CCT", "now-before:" + (now - use_time_trade) + " isAppAlive:" + AccountManager.loggedInFlag);
	
			// 600000 ms is ten minutes. Saved at 0 and checked at 660000, the gap is 660000 >
			// 600000, so login is cleared and true is returned. Login is also cleared whenever
			// loggedInFlag is false, however short the gap.
			if (((now - use_time_trade) > 600000) || (!AccountManager.loggedInFlag)) {
				AccountManager.getInstance().setLogined(_context, false);
				return true;
			}
		}
		return false;
	}

	/** restoreTaskStatus, then whether a network is connected or connecting. */
	public static boolean checkNetwork(Context _context) {
		// Runs the resume check as a side effect before testing the network.
		restoreTaskStatus(_context);
		return isNetworkAvailable(_context);
	}

	/** Whether a network is connected or connecting. */
	public static boolean isNetworkAvailable(Context _context) {
		ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null ConnectivityManager and no active network both count as unavailable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	/** Whether a network is connected. */
	public static boolean isNetworkConnected(Context _context) {
		ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// Unlike isNetworkAvailable, this returns false for a network that is still connecting.
		return info != null && info.isConnected();
	}
}
