/*
 * Persists visit timestamps and paged list JSON in private SharedPreferences, opening three files
 * on construction and wiping any whose key count exceeds 500. Visit codes and page keys share one
 * file, so both count toward that cap; the other two files are only opened and size-checked here.
 */
package com.elveza.android.fund.busi.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.util.log.DebugLogger;

public class FundHistoryStore {
	/**
	 * Cap on keys per preferences file; going over it clears the whole file, not just the oldest
	 * entries.
	 */
	private final int maxEntries = 500;

	private final String infoHistoryName = "fundinfohistory";
	private final String barHistoryName = "fundbarhistory";
	private final String barRecentName = "fundbarrecent";

	private final String infoListKey = "fundinfolist";

	private SharedPreferences infoHistoryPrefs;
	private SharedPreferences barHistoryPrefs;
	private SharedPreferences barRecentPrefs;

	public FundHistoryStore(Context context) {
		infoHistoryPrefs = context.getSharedPreferences(infoHistoryName,
				Context.MODE_PRIVATE);
		barHistoryPrefs = context.getSharedPreferences(barHistoryName,
				Context.MODE_PRIVATE);
		barRecentPrefs = context.getSharedPreferences(barRecentName,
				Context.MODE_PRIVATE);
		clearIfOversized(infoHistoryPrefs);
		clearIfOversized(barHistoryPrefs);
		clearIfOversized(barRecentPrefs);
	}

	private void clearIfOversized(SharedPreferences prefs) {
		if (prefs.getAll().size() > maxEntries) {
			prefs.edit().clear().commit();
			DebugLogger.info("FundHistoryUtil", "clear !!!" + prefs.toString());
		}
	}

	// infoHistory
	public void recordVisit(String infoCode) {
		// Value is the visit time in epoch milliseconds; a repeat visit overwrites the key, so
		// each code keeps only its latest time.
		infoHistoryPrefs.edit().putLong(infoCode, System.currentTimeMillis())
				.commit();
	}

	public boolean hasVisit(String code) {
		return infoHistoryPrefs.contains(code);
	}

	public void saveInfo(String jsonString, int pno) {
		// Key is the list prefix plus the page number, e.g. page 2 is stored under fundinfolist2,
		// and a later save of the same page replaces it.
		infoHistoryPrefs.edit().putString(infoListKey + pno, jsonString)
				.commit();
	}

	public String getInfo(int pno) {
		// Returns null when the page was never saved or was wiped by the size check.
		return infoHistoryPrefs.getString(infoListKey + pno, null);
	}
}
