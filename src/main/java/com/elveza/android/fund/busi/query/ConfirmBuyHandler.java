/*
 * Redraws the table of FundDetailConfirmBuyApplicationActivity from its labels and values arrays
 * each time a message arrives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmBuyHandler extends Handler {
	final FundDetailConfirmBuyApplicationActivity activity;
	
	ConfirmBuyHandler(FundDetailConfirmBuyApplicationActivity activity){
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
