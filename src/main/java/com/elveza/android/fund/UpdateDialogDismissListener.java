/*
 * Click handler that dismisses its UpdateDialog when no positive or negative callback is supplied.
 */
package com.elveza.android.fund;

import android.view.View;

class UpdateDialogDismissListener implements android.view.View.OnClickListener {
	final UpdateDialog dialog;

	UpdateDialogDismissListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
