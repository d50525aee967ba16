/*
 * Handler for the transfer-out application detail screen. Every message, whatever its what,
 * refills the screen's table from its labels and values fields.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;

/**
 * 转出申请页面 handler 处理
 *
 */

class TransferOutHandler extends Handler {
	final FundDetailTransferOutApplicationActivity activity;

	TransferOutHandler(FundDetailTransferOutApplicationActivity fundDetailTransferOutApplicationActivity) {
		this.activity = fundDetailTransferOutApplicationActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		activity.fillTable(activity.labels, activity.values);
	}
}
