/*
 * Handler for the custody transfer-in detail screen. Every message refills its table from the
 * activity's labels and values.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

/**
 * 转托申请页面 handler 处理
 *
 */
class TurnIntoCustodyHandler extends Handler {
	final FundDetailTurnIntoCustodyActivity activity;

	TurnIntoCustodyHandler(FundDetailTurnIntoCustodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		activity.fillTable(activity.labels, activity.values);
	}
}
