/*
 * Shows the login-expired alert whenever it receives any message, on the looper it was built with.
 */
package com.elveza.android.fund.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LoginExpiredHandler extends Handler {
	private final DialogManager dialogHost;
	
	final Context context;
	
	LoginExpiredHandler(Looper looper, DialogManager dialogManager, final Context _context) {
		super(looper);
		dialogHost = dialogManager;
		context=_context;
	}

	@Override
	public void handleMessage(Message msg) {
		Dialog dialog = dialogHost.showAlertDialog(
                "温馨提示", "登录状态已过期，请重新登录", "确定", new LoginExpiredClickListener(this)
        );
		// The key listener swallows Back, so Back cannot close the dialog and skip the logout done
		// by the OK button.
		dialog.setOnKeyListener(new LoginExpiredKeyListener(this));
		dialogHost.showDialog(dialog);
	}
}
