/*
 * Routes taps on the dialog's second button to the second entry of clickListeners, passing which
 * as 0, the same value as the first button.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ButtonTwoClickListener implements View.OnClickListener {
	final SingleChoiceDialog realSingleChoiceDialog;

	ButtonTwoClickListener(SingleChoiceDialog singleChoiceDialog) {
		this.realSingleChoiceDialog = singleChoiceDialog;
	}

	@Override
	public void onClick(View view) {
		// The caller's listeners are told apart by their array slot, not by the which argument.
		realSingleChoiceDialog.clickListeners[1].onClick(realSingleChoiceDialog, 0);
	}
}
