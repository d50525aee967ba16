/*
 * Closes the activity's shared dialog through dialogUtil, whichever dialog button was pressed,
 * since the which argument is not read.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final FundRedemptionConfirmActivity activity;

	ConfirmDialogClickListener(FundRedemptionConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogUtil.dismissDialog();
	}

}
