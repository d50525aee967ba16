/*
 * Handles the OK button of the login-expired dialog. It logs the account out, asks
 * FundPurchaseRouter to open FundRootActivity with a flag chosen by how many activities are open,
 * then closes the dialog.
 */
package com.elveza.android.fund.util;

import android.content.DialogInterface;
import android.os.Bundle;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.a.ActivityStack;

class LoginExpiredClickListener implements android.content.DialogInterface.OnClickListener {
	final LoginExpiredHandler handler;
	
	LoginExpiredClickListener(LoginExpiredHandler handler) {
		this.handler=handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AccountManager.logout(handler.context,true);
		
		// With more than one activity open, the bundle carries clearstatck; with one or none it
		// carries root instead.
		if (ActivityStack.activities.size()>1){
			Bundle bundle = new Bundle();
			bundle.putBoolean("clearstatck", true);
			FundPurchaseRouter.startPageIfNotCurrent(handler.context, "com.elveza.android.fund.centralis.activity.FundRootActivity", bundle);
		}else{
			Bundle bundle = new Bundle();
			bundle.putBoolean("root", true);
			FundPurchaseRouter.startPageIfNotCurrent(handler.context, "com.elveza.android.fund.centralis.activity.FundRootActivity", bundle);
		}
		dialog.dismiss();
	}
}
