/*
 * Holds a single process-wide User and keeps login state and a comma-separated list of account
 * keys in shared preferences obtained through PrefsHelper. Lock pattern and current key reads and
 * writes are passed on to that User, always through the static instance. logout clears the stored
 * login flag and the cached "mRiskName" entry. It then clears the current key when asked to, or
 * when no lock pattern is stored. This class only ever sets loggedInFlag to true.
 */
package com.elveza.android.fund.util.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.PrefsHelper;

public class AccountManager {
	private static AccountManager instance = new AccountManager();
	public User user;

	/**
	 * 标识本次运行中用户是否登录过
	 * 本次运行退出前登陆状态一直为true，即使用户选择退出登陆，该状态依旧保持true
	 */
	public static boolean loggedInFlag = false;

	protected AccountManager() {
		user = new User();
	}

	public static AccountManager getInstance() {
		return instance;
	}

	public User getUser() {
		return user;
	}

	public static User getUserFromPreferences(SharedPreferences p) {
		return instance.getUser();
	}

	public String getLockPattern(Context c) {

		return getInstance().getUser().getLockPatten(c);
	}

	public void setLockPattern(Context c, String v) {

		getInstance().getUser().setLockPatten(c, v);
	}

	public String getCurrentKey(Context c) {
		return AccountManager.getInstance().getUser().getCurrentKey(c);

	}

	/**
	 * Appends the current key and a comma to "all_account_key" unless the stored text already
	 * contains it, e.g. "" with key "k1" becomes "k1,". The test is a substring match, so a key
	 * found inside a longer stored key counts as present.
	 */
	public static void saveAccountKey(Context c) {
		String keyAll = PrefsHelper.getPreferences(c).getString("all_account_key", "");
		if (!keyAll.contains(AccountManager.getInstance().getUser().getCurrentKey(c))) {
			PrefsHelper.getPreferences(c).edit().putString("all_account_key", keyAll + AccountManager.getInstance().getUser().getCurrentKey(c) + ",").commit();
		}
	}

	/**
	 * Substring match on the stored list, so an empty key is always reported as contained.
	 */
	public static boolean containsAccountKey(Context c, String key) {
		return PrefsHelper.getPreferences(c).getString("all_account_key", "").contains(key);
	}

	/**
	 * checks if the user logined in (or logined out)
	 */
	public boolean hasLogined(Context c) {
		return PrefsHelper.getPreferences(c).getBoolean("hasLogined", false);
	}

	public void setLogined(Context c, boolean logined) {
		if (logined)
			loggedInFlag = true;
		// commit writes synchronously, so hasLogined sees the new value as soon as this returns.
		PrefsHelper.getPreferences(c).edit().putBoolean("hasLogined", logined).commit();
	}

	public boolean hasCurrentKey(Context c) {

		return !user.getCurrentKey(c).equals("");
	}

	public void clearCurrentKey(Context c) {
		user.setCurrentKey(c, "");
	}

	public static void logout(Context c, boolean keyAbsent) {
		getInstance().setLogined(c, false);

		AppDataCache.getInstance().getCache().put("mRiskName", null);

		if (keyAbsent) {
			getInstance().clearCurrentKey(c);// 清空当前key
		}

		// Runs after the optional clear above, so with no lock pattern the key is cleared whatever
		// keyAbsent is.
		if (getInstance().getLockPattern(c).equals("")) {
			getInstance().clearCurrentKey(c);// 没有手势密码时清空当前key
		}
	}
}
