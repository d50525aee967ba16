/*
 * Cancels and then dismisses the gesture activity's shared dialog field, leaving the rest of that
 * screen unchanged.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class GestureExitDialogCancelListener implements DialogInterface.OnClickListener {
	final FundGesturePatternActivity activity;
	GestureExitDialogCancelListener(FundGesturePatternActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.cancel();
	    activity.dialog.dismiss();
	}
}
