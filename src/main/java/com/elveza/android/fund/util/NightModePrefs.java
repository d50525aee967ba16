/*
 * Reads and writes the article night-mode flag as the boolean article_night_mode in the app's
 * default SharedPreferences, which reads as false when unset. Writes use commit, which saves
 * synchronously.
 */
package com.elveza.android.fund.util;

import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public final class NightModePrefs {

	public static boolean isNightMode(){
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getBoolean("article_night_mode", false);
	}
	
	public static void setNightMode(boolean val){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
		edit.putBoolean("article_night_mode", val).commit();
	}
}
