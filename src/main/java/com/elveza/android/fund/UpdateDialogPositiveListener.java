/*
 * Confirm-button handler that forwards the click to the dialog's positiveListener, passing the
 * dialog and which = 0.
 */
package com.elveza.android.fund;

import android.view.View;

class UpdateDialogPositiveListener implements android.view.View.OnClickListener {
	final UpdateDialog dialog;

	UpdateDialogPositiveListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.positiveListener.onClick(dialog, 0);
	}
}
