/*
 * Asks the password activity's dialogUtil to dismiss its dialog and does nothing else.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class PasswordDialogCancelListener implements DialogInterface.OnClickListener {
	final FundModifyPasswordActivity activity;

	PasswordDialogCancelListener(FundModifyPasswordActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogUtil.dismissDialog();
	}
}
