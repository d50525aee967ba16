/*
 * Close-view handler that forwards the click to the dialog's negativeListener, passing the dialog
 * and which = 0.
 */
package com.elveza.android.fund;

import android.view.View;

class UpdateDialogNegativeListener implements android.view.View.OnClickListener {
	final UpdateDialog dialog;

	UpdateDialogNegativeListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.negativeListener.onClick(dialog, 0);
	}

}
