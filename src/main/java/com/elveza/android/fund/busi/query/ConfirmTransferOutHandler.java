/*
 * Redraws the table of FundDetailConfirmTransferOutActivity from its labels and values arrays for
 * each message it receives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmTransferOutHandler extends Handler {
	final FundDetailConfirmTransferOutActivity activity;
	
	ConfirmTransferOutHandler(FundDetailConfirmTransferOutActivity activity){
		// Messages are handled on the Looper of whichever thread constructs this handler.
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		activity.fillTable(activity.labels, activity.values);;		
	}	
};
