/*
 * Cancel handler for the verify-code dialog built in SmsCodeClickListener: it cancels, then
 * dismisses, the clicked dialog and sends no SMS request.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final SmsCodeClickListener owner;
	
	CancelDialogListener(SmsCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface di, int whichButton) {
		di.cancel();
		di.dismiss();
	}
}
