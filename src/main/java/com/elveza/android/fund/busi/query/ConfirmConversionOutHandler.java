/*
 * Redraws the table of FundDetailConfirmFundConversionOutActivity from its labels and values
 * arrays for each message it receives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmConversionOutHandler extends Handler {
	final FundDetailConfirmFundConversionOutActivity activity;
	
	ConfirmConversionOutHandler(FundDetailConfirmFundConversionOutActivity activity){
		// Binds to the Looper of the thread that constructs it, which is where fillTable later
		// runs.
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		activity.fillTable(activity.labels, activity.values);;		
	}	
};
