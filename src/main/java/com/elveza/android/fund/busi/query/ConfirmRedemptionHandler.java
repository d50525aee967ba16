/*
 * Redraws the table of FundDetailConfirmRedemptionApplicationActivity from its labels and values
 * arrays for each message it receives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmRedemptionHandler extends Handler {
	final FundDetailConfirmRedemptionApplicationActivity activity;
	
	ConfirmRedemptionHandler(FundDetailConfirmRedemptionApplicationActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// No what code is checked; every message triggers the same redraw.
		super.handleMessage(msg);
		
		activity.fillTable(activity.labels, activity.values);;		
	}	
};
