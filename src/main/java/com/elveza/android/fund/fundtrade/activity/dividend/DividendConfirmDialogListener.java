/*
 * Handles the confirm button of the activity's dialog: it opens the help center first, then
 * cancels the dialog through the activity's dialog helper and dismisses it.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.content.DialogInterface;

class DividendConfirmDialogListener implements DialogInterface.OnClickListener {
	final FundDividendMainActivity activity;
	
	DividendConfirmDialogListener(FundDividendMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openHelpCenter();
		activity.dialogUtil.cancelDialog(activity.dialog);
		activity.dialog.dismiss();
		
	}

}
