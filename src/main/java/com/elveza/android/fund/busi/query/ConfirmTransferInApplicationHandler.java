/*
 * Redraws the table of FundDetailTransferInApplicationActivity from its labels and values arrays
 * for each message it receives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmTransferInApplicationHandler extends Handler {
	final FundDetailTransferInApplicationActivity activity;
	
	ConfirmTransferInApplicationHandler(FundDetailTransferInApplicationActivity activity){
		// The no-argument Handler constructor binds to the Looper of the creating thread, so
		// fillTable runs there.
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		activity.fillTable(activity.labels, activity.values);;		
	}	
};
