/*
 * Persists one debug flag in shared preferences and keeps a separate clear-cache flag only in the
 * in-memory app data cache.
 */
package com.elveza.android.fund.util;

public class DebugSettings {

	public static boolean isDebugHqb() {
		return PrefsHelper.getPreferences(AppContext.getContext()).getBoolean("debughqb", false);
	}

	public static void setDebugHqb(boolean debug) {
		PrefsHelper.getPreferences(AppContext.getContext()).edit().putBoolean("debughqb", debug).commit();
	}
	
	public static void setHqbClearCache(boolean flag) {
		AppDataCache.getInstance().getCache().put("hqbclearcash", flag);
	}
	
	public static boolean isHqbClearCache() {
		Object obj = AppDataCache.getInstance().getCache().get("hqbclearcash");
		// A missing value and a stored false both return false. A stored value that is not a
		// Boolean would throw ClassCastException.
		if(obj!=null && ((Boolean)obj)){
			return (boolean)obj;
		}
		return false;
	}

}
