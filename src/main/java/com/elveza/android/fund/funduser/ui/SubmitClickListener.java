/*
 * An empty field shows a tip and stops. Otherwise the callback receives the cookie key and the
 * URL-encoded input. Unlike the text watcher, this check does not trim the input.
 */
package com.elveza.android.fund.funduser.ui;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final VerifyCodeDialog dialog;

	SubmitClickListener(VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(dialog.codeInput.getText().toString())) {
			dialog.wrongTip.setText("验证码不能为空");
			return;
		}
		dialog.callback.onVerify(dialog, dialog.verifyCode, dialog.encodeUrl(dialog.codeInput.getText().toString()));
	}

}
