/*
 * Logout confirmation handler. It closes the dialog, logs out through AccountManager and marks the
 * settings screen as logged out. It calls onDownloadComplete only after the flag is cleared, so
 * that method sees the logged-out state.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.account.AccountManager;

class SettingsConfirmListener implements DialogInterface.OnClickListener {

	final FundSettingsActivity	activity;

	SettingsConfirmListener(FundSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AccountManager.logout(activity, true);
		activity.isLoggedIn = false;
		activity.onDownloadComplete();
	}

}
