/*
 * Cancels and dismisses the gesture activity's dialog, then sends message 10003 to its handler, as
 * GestureConfirmClickListener does.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class GestureExitDialogListener implements DialogInterface.OnClickListener{
	final FundGesturePatternActivity activity;

	GestureExitDialogListener(FundGesturePatternActivity activity){
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.cancel();
		activity.dialog.dismiss();
		activity.handler.sendEmptyMessage(10003);
	}
}
