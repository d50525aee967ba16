/*
 * When any message arrives, installs a new RecordsAdapter on the records activity's list, so the
 * list is rebuilt from the activity's current records.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.os.Handler;
import android.os.Message;

class RecordsHandler extends Handler {

	final FundChangeCardRecordsActivity activity;

	RecordsHandler(FundChangeCardRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter = new RecordsAdapter(activity);
		activity.listView.setAdapter(activity.adapter);
	}
}
