/*
 * Key handler for forced update dialogs: returning true consumes the search key, and every other
 * key goes on to default handling.
 */
package com.elveza.android.fund;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpdateDialogKeyListener implements android.content.DialogInterface.OnKeyListener {

	final UpdateDialog dialog;

	UpdateDialogKeyListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		else {
			return false;
		}
	}

}
