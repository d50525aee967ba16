/*
 * Blocks the Back key on the login-expired dialog.
 */
package com.elveza.android.fund.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginExpiredKeyListener implements android.content.DialogInterface.OnKeyListener {
	final LoginExpiredHandler handler;
	
	LoginExpiredKeyListener(LoginExpiredHandler handler) {
		this.handler=handler;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes both the down and up events of Back, and every other key is left
		// to the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}
}
