/*
 * Dialog button handler that cancels the dialog and then leaves the appoint-sell preview activity
 * through ActivityNavigator.goBack; the which argument is ignored, so any button using it exits.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.ActivityNavigator;

class AppointSellPreviewExitListener implements DialogInterface.OnClickListener {
	final FundFixedFundAppointSellPreviewActivity activity;
	
	AppointSellPreviewExitListener(FundFixedFundAppointSellPreviewActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		ActivityNavigator.goBack(activity);
	}
}
