/*
 * Reacts to a server reply flagged HasWrongToken, either by logging out quietly or by posting the
 * login-expired dialog to the main thread.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONObject;

public class LoginRedirector {

	/** 检查是否Session过期 */
	public static boolean checkWrongToken(Context _context, JSONObject result, DialogManager _dialog, boolean _noHandler) {
		// optBoolean gives false when the key is missing, so a reply without it counts as a valid
		// token.
		Boolean hasWrongToken = result.optBoolean("HasWrongToken");

		if (hasWrongToken != null && hasWrongToken) {

			// When _noHandler is true, the account is logged out with no dialog; otherwise the
			// dialog's OK button does the logout.
			if (_noHandler) {
				AccountManager.logout(_context, true);
			} else {
				redirectToLogin(_context, _dialog);
			}
			return true;
		}
		return false;
	}

	/** 跳转到登录页 */
	public static void redirectToLogin(Context _context, DialogManager _dialog) {
		DebugLogger.info("CTokenTest", "HasWrongToken, return to LoginActivity");

		// Built on the main looper so the dialog is shown on the UI thread even when this is
		// called from a worker thread; the message's content is not read.
		LoginExpiredHandler handler = new LoginExpiredHandler(_context.getMainLooper(), _dialog, _context);
		handler.sendEmptyMessage(0);
	}
}
