/*
 * Confirm button of the two-button send confirmation: it logs the click, closes the dialog, shows
 * a progress dialog and then asks VerifySmsStep1 to request an SMS code.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;
import com.elveza.android.logevent.ClickEventLogger;

class ConfirmSendClickListener implements DialogInterface.OnClickListener {
	final SmsCodeClickListener owner;
	
	ConfirmSendClickListener(SmsCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface di, int whichButton) {
		ClickEventLogger.logEventOld(owner.activity, "kh.fsyzm.done");
		owner.activity.dialogUtil.dismissDialog();
		owner.activity.showProgressDialog("短信发送中", true);
		// phoneNumber was stored by SmsCodeClickListener before this dialog was shown, so it holds
		// the space-free number the user confirmed.
		VerifySmsStep1.requestSmsCode(owner.activity, owner.activity.phoneNumber);
	}
}
