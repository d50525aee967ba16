/*
 * Maps an article font-size level from 1 to 4 to a display label, a CSS pixel string and an
 * integer pixel size. It also saves the chosen level in the app's default shared preferences under
 * "article_font_size". Any level outside 1 to 4 falls back to the level-2 values, and level 2 is
 * also what is returned when nothing has been stored.
 */
package com.elveza.android.fund.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class ArticleFontSizes {
	public static String getArticleFontSizeName(int size) {
		String name;
		switch (size) {
			case 1:
				name = "小号字体";
				break;
			case 2:
				name = "中号字体";
				break;
			case 3:
				name = "大号字体";
				break;
			case 4:
				name = "特大字体";
				break;
			default:
				name = "中号字体";
				break;
		}
		return name;
	}

	/**
	 * Returns 2 when no value has been saved yet, so a fresh install gets the same values as the
	 * fallback case.
	 */
	public static int getArticleFontSize() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
		return sharedPreferences.getInt("article_font_size", 2);
	}

	public static void setArticleFontSize(int size) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
		Editor edit = sharedPreferences.edit();
		edit.putInt("article_font_size", size);
		// commit() writes synchronously on the calling thread, and its boolean result is ignored
		// here.
		edit.commit();
	}

	/**
	 * Each level adds 2px (1 gives 16px, 4 gives 22px). These values must match
	 * getArticleFontPixelSize, which returns the same numbers as ints.
	 */
	public static String getArticleFontSizeCss(int size) {
		String ret;
		switch (size) {
			case 1:
				ret = "16px";
				break;
			case 2:
				ret = "18px";
				break;
			case 3:
				ret = "20px";
				break;
			case 4:
				ret = "22px";
				break;
			default:
				ret = "18px";
				break;
		}
		return ret;
	}

	public static int getArticleFontPixelSize(int size) {
		int ret;
		switch (size) {
			case 1:
				ret = 16;
				break;
			case 2:
				ret = 18;
				break;
			case 3:
				ret = 20;
				break;
			case 4:
				ret = 22;
				break;
			default:
				ret = 18;
				break;

		}
		return ret;
	}
}
