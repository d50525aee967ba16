package com.elveza.android.fund.share;

import android.app.Activity;

import com.elveza.android.fund.util.DialogManager;

/**
 * The answer to a share report (request 28569), for the screens that name it here; the same job
 * as ShareHelper.parseShareResponse.
 */
public class ShareResponseHandler {

	public static void handleResponse(Activity activity, String content, DialogManager dialogManager) {
		ShareHelper.parseShareResponse(activity, content, dialogManager);
	}
}
