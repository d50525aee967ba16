/*
 * Dialog button handler that calls GoBackStack.goBack on the activity, then dismisses the dialog;
 * which button was clicked is ignored.
 */
package com.elveza.android.fund.cashpalm;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final FundCashTreasureActivity activity;

    DismissDialogListener(FundCashTreasureActivity activity) {
        this.activity = activity;
    }

	public void onClick(DialogInterface dialog, int which) {
		GoBackStack.goBack(activity);
		dialog.dismiss();
	}
}
