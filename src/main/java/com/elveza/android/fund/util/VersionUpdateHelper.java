/*
 * Shows an update hint from version codes stored in the "fund" preferences, and moves the latest
 * announced version into the saved slot. showVersionHint compares only newerVersionCode with the
 * installed code; newVersionCode is only logged.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.util.log.DebugLogger;

public class VersionUpdateHelper {
	/**
	 * 对比保存的版本号与当前版本号
	 */
	public static void showVersionHint(Context context, TextView tv,
			ImageView mRedDot) {
		try {
			// Without a red-dot view nothing happens, not even to the text view, and any exception
			// is swallowed.
			if (mRedDot != null) {
				SharedPreferences info = context.getSharedPreferences(
						"fund", Context.MODE_PRIVATE);
				int newVersionCode = info.getInt("newVersionCode", 0);
				int newerVersionCode = info.getInt("newerVersionCode", 0);
				int versionCode = AppUtils.getVersionCode(context);
				DebugLogger.info("newVersionCode:" + newVersionCode
						+ " newerVersionCode:" + newerVersionCode);
				if (tv != null)
					tv.setVisibility(View.VISIBLE);
				mRedDot.setImageResource(DrawableIds.red_dot);
				// Missing keys read as 0, so with a positive installed code the up-to-date text is
				// shown and the dot is hidden.
				if (newerVersionCode > versionCode) {
					if (tv != null)
						tv.setText("新版本");
					mRedDot.setVisibility(View.VISIBLE);
				} else {
					if (tv != null)
						tv.setText("v" + AppUtils.getVersionName(context)
								+ "已是最新版");
					mRedDot.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 将最新版本号保存为新版本号
	 */
	public static void promoteNewerVersion(Context context) {
		SharedPreferences info = context.getSharedPreferences(
				"fund", Context.MODE_PRIVATE);
		int newerCode = info.getInt("newerVersionCode", 0);
		String newerVersionName = info.getString("newerVersionName", "");
		// Copies the newer code and name into the new keys with a synchronous commit.
		info.edit().putInt("newVersionCode", newerCode)
				.putString("newVersionName", newerVersionName)
				.commit();

	}
}
