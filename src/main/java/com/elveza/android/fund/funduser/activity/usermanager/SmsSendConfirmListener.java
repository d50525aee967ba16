/*
 * Callback run when the user submits the image verify-code dialog: it shows a progress dialog,
 * then passes the stored phone number, the entered code and the photo key to
 * VerifySmsStep1.requestImageVerifyCode.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.app.Dialog;
import com.elveza.android.fund.funduser.ui.VerifyCallback;

class SmsSendConfirmListener implements VerifyCallback {
	final SmsCodeClickListener owner;
	
	SmsSendConfirmListener(SmsCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onVerify(Dialog dialog, String verifyCode, String photoKey) {
		owner.activity.showProgressDialog(
				"短信发送中", true);
		VerifySmsStep1.requestImageVerifyCode(owner.activity, owner.activity.phoneNumber, verifyCode,
				photoKey);
	}
}
