/*
 * Redraws the table of FundDetailConfirmTurnIntoCustodyActivity from its labels and values arrays
 * for each message it receives.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

class ConfirmTurnIntoCustodyHandler extends Handler {
	final FundDetailConfirmTurnIntoCustodyActivity activity;
	
	ConfirmTurnIntoCustodyHandler(FundDetailConfirmTurnIntoCustodyActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// Any message, whatever its what code, leads to the same redraw from the current arrays.
		activity.fillTable(activity.labels, activity.values);;		
	}	
};
