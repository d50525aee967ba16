/*
 * Redraws the table of FundDetailConfirmTransferInActivity from its labels and values arrays for
 * each message it receives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmTransferInHandler extends Handler {
	final FundDetailConfirmTransferInActivity activity;
	
	ConfirmTransferInHandler(FundDetailConfirmTransferInActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// The message is not inspected; each one causes a full table redraw.
		activity.fillTable(activity.labels, activity.values);;		
	}	
};
