/*
 * Closes the password activity's current dialog through dialogUtil.dismissDialog, with the same
 * body as PasswordDialogCancelListener.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class PasswordDialogDismissListener implements DialogInterface.OnClickListener {
	final FundModifyPasswordActivity activity;
	PasswordDialogDismissListener(FundModifyPasswordActivity activity){
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogUtil.dismissDialog();
	}
}
