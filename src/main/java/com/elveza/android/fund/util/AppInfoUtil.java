/*
 * Static helpers that read facts about the running app through a Context: screen size in pixels
 * from the display metrics, the version name and the UMENG_CHANNEL manifest meta-data through
 * PackageManager, and whether the app owns the most recent task. Each call asks the system again,
 * and the methods share no state. Lookup failures are caught and turned into fallback values, so
 * none of these methods throws them to callers.
 */
package com.elveza.android.fund.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import java.util.List;

/**
 * APP相关信息获取工具类
 */
public class AppInfoUtil {
	
	private static String ANDROID_PACKAGE_NAME = "android";
	
	public static double getScreenWidth(Context mContext)
	{
		return (double)mContext.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static double getScreenHeight(Context mContext)
	{
		return (double)mContext.getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * 获取软件版本
	 */
	public static String getVersionName(Context context){
		try {
			PackageInfo packgetInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
						
			return packgetInfo.versionName;
			
		} catch (NameNotFoundException e) {

		}

		// Reached only when the package lookup throws NameNotFoundException, so callers get an
		// empty string in that case.
		return "";
	}
	
	/**
	 * 获取友盟渠道号
	 */
	public static String getUmengChannel(Context context){
		String channel = "unkonw";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo packageInfo = pm.getApplicationInfo(context
					.getPackageName(), PackageManager.GET_META_DATA);
			// If the bundle lacks the key, getString returns null and that null is returned. A
			// missing meta-data bundle throws here; the exception is caught and the default value
			// is kept.
			channel = packageInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}
	
	public static boolean isAppInForeground(Context context){
		if(context==null){
			return false;
		}
		boolean isForeground = true;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
		
		try {
			// The app counts as foreground when the Java package of the context's class equals the
			// package of the base activity of the most recent task. Any exception here, such as an
			// empty task list, is treated as foreground.
			String count = context.getClass().getPackage().getName();
			String agentTopActivity = runningTaskInfo.get(0).baseActivity.getPackageName();
			if (count.equals(agentTopActivity)){
				isForeground = true;
			}else{
				isForeground = false;
			}	
		} catch (Exception e) {
			isForeground = true;
		}
		
		
		return isForeground;		
	}
}
