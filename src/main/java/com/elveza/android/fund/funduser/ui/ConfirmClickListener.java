/*
 * Sends confirm-button taps to the dialog's DialogInterface listener, passing 0 as the button
 * index.
 */
package com.elveza.android.fund.funduser.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final VerifyCodeDialog dialog;

	ConfirmClickListener(VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.clickListener.onClick(dialog, 0);

	}

}
