package com.elveza.android.fund.cashpalm;

import java.util.TimerTask;

/**
 * One-shot timer task that posts MSG_LOAD_TIMEOUT to the activity's messageHandler.
 */
class LoadTimeoutTask extends TimerTask {
	final FundCashTreasureActivity activity;

	LoadTimeoutTask(FundCashTreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.messageHandler.sendEmptyMessage(FundCashTreasureActivity.MSG_LOAD_TIMEOUT);
	}
}
