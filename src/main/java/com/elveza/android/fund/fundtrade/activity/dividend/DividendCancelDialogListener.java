/*
 * Handles the cancel button of the activity's dialog: it passes that dialog to the activity's
 * dialog helper to cancel it, then dismisses it.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.content.DialogInterface;

class DividendCancelDialogListener implements DialogInterface.OnClickListener {
	final FundDividendMainActivity activity;
	
	DividendCancelDialogListener(FundDividendMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogUtil.cancelDialog(activity.dialog);
		activity.dialog.dismiss();
		
	}

}
