/*
 * Dialog button handler for the appoint-sell preview that cancels the dialog and then leaves the
 * preview activity through ActivityNavigator.goBack, whichever button it is attached to.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.ActivityNavigator;

class AppointSellPreviewDialogListener implements DialogInterface.OnClickListener {
	final FundFixedFundAppointSellPreviewActivity activity;
	
	AppointSellPreviewDialogListener(FundFixedFundAppointSellPreviewActivity activity){
		this.activity= activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		ActivityNavigator.goBack(activity);
	}
}
