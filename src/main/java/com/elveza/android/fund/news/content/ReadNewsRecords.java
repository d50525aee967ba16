/*
 * Keeps one shared instance that caches each channel's news list text through CacheManager, under
 * NewsList plus the channel name. It also tracks read news codes in shared preferences as one
 * comma-terminated string such as a1,b2,. The instance keeps the context from the first
 * getInstance call. markNewsRead appends a code, isNewsRead checks for an exact code, and
 * trimReadNewsList shortens a long record.
 */
package com.elveza.android.fund.news.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.util.cache.CacheManager;
import com.elveza.android.fund.util.sqlite.ChannelItem;

public class ReadNewsRecords {
	private static ReadNewsRecords instance = null;

	public static ReadNewsRecords getInstance(Context context) {
		if (instance == null)
			instance = new ReadNewsRecords(context);
		return instance;
	}

	private Context context;

	private ReadNewsRecords(Context context) {
		this.context = context;
	}

	public void saveNewsList(ChannelItem ch, String list) {
		if (context != null) {
			CacheManager cacheManager = CacheManager.getInstance(context);
			cacheManager.put("NewsList" + ch.getName(), list);
		}
	}

	public String loadNewsList(ChannelItem ch) {
		if (context != null && ch != null) {
			CacheManager cacheManager = CacheManager.getInstance(context);
			return cacheManager.get("NewsList" + ch.getName());
		} else {
			return null;
		}
	}

	public String getReadNewsList(SharedPreferences sp) {
		return sp.getString("ReadNewsList", "");
	}

	public void markNewsRead(SharedPreferences sp, String code) {
		if (sp != null) {
			String record = getReadNewsList(sp);
			// Duplicates are not checked, so a code read twice is stored twice.
			record += (code + ",");
			sp.edit().putString("ReadNewsList", record).commit();
		}
	}

	public void trimReadNewsList(SharedPreferences sp) {
		if (sp != null) {
			String record = getReadNewsList(sp);
			if (!record.equals("") && record.contains(",")) {
				String[] s = record.split(",");
				// Once more than 200 codes are stored, only the last 100 are kept, in reverse
				// order; with 250 codes, indexes 249 down to 150 remain.
				if (s.length > 200) {
					String t = "";
					for (int i = s.length - 1; i >= s.length - 100; i--)
						t += (s[i] + ",");
					sp.edit().putString("ReadNewsList", t).commit();
				}
			}
		}
	}

	public boolean isNewsRead(SharedPreferences sp, String code) {

		if (sp != null) {
			String record = getReadNewsList(sp);
			// An empty record, or one with no comma, counts as nothing read.
			if (!record.equals("") && record.contains(",")) {
				String[] s = record.split(",");
				for (int i = 0; i < s.length; i++)
					if (code.equals(s[i])) {
						return true;
					}
			}
		}
		return false;

	}

}
