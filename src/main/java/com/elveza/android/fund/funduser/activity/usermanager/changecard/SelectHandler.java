/*
 * Tells the select-card activity's adapter that bankList has changed, so the list redraws on the
 * handler's thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.os.Handler;
import android.os.Message;

class SelectHandler extends Handler {

	final FundSelectNewBankCardActivity activity;

	SelectHandler(FundSelectNewBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}
}
