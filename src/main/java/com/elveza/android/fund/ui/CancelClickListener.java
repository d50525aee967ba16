/*
 * Handles the dialog's fixed third button by cancelling and then dismissing the dialog.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final SingleChoiceDialog realSingleChoiceDialog;

	CancelClickListener(SingleChoiceDialog singleChoiceDialog) {
		this.realSingleChoiceDialog = singleChoiceDialog;
	}

	@Override
	public void onClick(View view) {
		// Calling cancel lets any cancel listener on the dialog run, which a plain dismiss would
		// skip.
		realSingleChoiceDialog.cancel();
		realSingleChoiceDialog.dismiss();
	}
}
