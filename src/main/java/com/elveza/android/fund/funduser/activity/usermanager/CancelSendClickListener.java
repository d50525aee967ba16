/*
 * Cancel button of the two-button send confirmation, shown when verify codes are off: it logs a
 * click event and closes the dialog through the activity's dialog helper, so no SMS is requested.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;
import com.elveza.android.logevent.ClickEventLogger;

class CancelSendClickListener implements DialogInterface.OnClickListener {
	final SmsCodeClickListener owner;
	
	CancelSendClickListener(SmsCodeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface di, int whichButton) {
		ClickEventLogger.logEventOld(owner.activity, "kh.fsyzm.cancel");
		owner.activity.dialogUtil.dismissDialog();
	}
}
