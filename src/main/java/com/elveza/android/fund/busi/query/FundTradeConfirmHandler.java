/*
 * Created as a field of FundTradeConfirmActivity, so it binds to the thread that builds the
 * activity. On each message from httpCompleted it redraws the confirmLabels/confirmValues table
 * there.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class FundTradeConfirmHandler extends Handler {
	final FundTradeConfirmActivity activity;
	
	FundTradeConfirmHandler(FundTradeConfirmActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		activity.fillTable(activity.confirmLabels, activity.confirmValues);
	}	
};
