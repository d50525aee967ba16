package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.network.request.StringResponse;

/**
 * FriendlyTipsLoader (the friendly tip of the trade pages) under the names the fixed-term home
 * page uses.
 */
public class TipHelper extends FriendlyTipsLoader {

	public static void showTips(FundBaseActivity activity) {
		requestFriendlyTips(activity);
	}

	public static String parseTip(Context context, StringResponse response) {
		return parseTipsResponse(context, response);
	}

	public static boolean canShowTip() {
		return isTipsLoaded();
	}
}
