/*
 * Handles the button of the password change result dialog. Only after a successful change does it
 * log out, resize the back stack to one entry, go back and open FundLoginActivity with
 * returnA=true; in every case it then dismisses the dialog through dialogUtil.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;

class PasswordChangedLoginListener implements
		DialogInterface.OnClickListener {
	final PasswordChangedDialogRunnable parent;

	PasswordChangedLoginListener(PasswordChangedDialogRunnable parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (parent.success) {
			AccountManager.logout(parent.activity, true);
			GoBackStack.resizeStack(1);
			GoBackStack.goBack(parent.activity);
			Bundle bundle = new Bundle();
			bundle.putBoolean("returnA", true);
			Intent intent = new Intent(parent.activity,
					FundLoginActivity.class);
			intent.putExtras(bundle);
			parent.activity.startActivity(intent);
		}
		parent.activity.dialogUtil.dismissDialog();
	}
}
