/*
 * Asks the dialog for a non-forced reload, which runs only if the image is shown or the last load
 * failed.
 */
package com.elveza.android.fund.funduser.ui;

import android.view.View;

class ChangeCodeClickListener implements View.OnClickListener {

	final VerifyCodeDialog dialog;

	ChangeCodeClickListener(VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.refreshCode(null, false);
	}

}
