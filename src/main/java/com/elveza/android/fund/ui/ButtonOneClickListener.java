/*
 * Routes taps on the dialog's first button to the first entry of its clickListeners array, passing
 * the dialog and a which value of 0.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ButtonOneClickListener implements View.OnClickListener {
	final SingleChoiceDialog realSingleChoiceDialog;

	ButtonOneClickListener(SingleChoiceDialog singleChoiceDialog) {
		this.realSingleChoiceDialog = singleChoiceDialog;
	}

	@Override
	public void onClick(View view) {
		// Runs only when clickListeners[0] is non-null, because bindButtons uses the dismiss
		// listener otherwise.
		realSingleChoiceDialog.clickListeners[0].onClick(realSingleChoiceDialog, 0);
	}
}
