package com.elveza.android.fund.centralis.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{
	final FundGesturePatternComfirmActivity activity; 

	DialogCancelListener(FundGesturePatternComfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.cancel();
		activity.dialog.dismiss();
	}
}
