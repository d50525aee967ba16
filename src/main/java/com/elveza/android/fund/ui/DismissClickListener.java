/*
 * Closes the dialog without cancelling it; it is used for any button whose listener slot is null.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final SingleChoiceDialog realSingleChoiceDialog;

	DismissClickListener(SingleChoiceDialog singleChoiceDialog) {
		this.realSingleChoiceDialog = singleChoiceDialog;
	}

	@Override
	public void onClick(View view) {
		realSingleChoiceDialog.dismiss();
	}
}
