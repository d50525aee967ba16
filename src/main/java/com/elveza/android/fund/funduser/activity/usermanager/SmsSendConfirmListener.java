package com.elveza.android.fund.funduser.activity.usermanager;

import android.app.Dialog;
import com.elveza.android.fund.funduser.ui.VerifyCodeConfirmListener;

class SmsSendConfirmListener implements VerifyCodeConfirmListener {
	final SmsCodeClickListener owner;
	
	SmsSendConfirmListener(SmsCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onConfirm(Dialog dialog, String verifyCode, String photoKey) {
		owner.activity.showProgressDialog(
				"短信发送中", true);
		VerifySmsStep1.requestImageVerifyCode(owner.activity, owner.activity.phoneNumber, verifyCode,
				photoKey);
	}
}
