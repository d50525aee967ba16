/*
 * Tapping the code image asks for a non-forced reload, with the same visibility and retry
 * conditions as the change link.
 */
package com.elveza.android.fund.funduser.ui;

import android.view.View;

class CodeImageClickListener implements View.OnClickListener {

	final VerifyCodeDialog dialog;

	CodeImageClickListener(VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.refreshCode(null, false);

	}

}
