package com.elveza.android.fund.cashpalm;

import java.util.TimerTask;

/**
 * One-shot timer task that posts what 2 to the activity's messageHandler.
 */
class CashTimerTwoTask extends TimerTask {
	final FundCashTreasureActivity activity;

	CashTimerTwoTask(FundCashTreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.messageHandler.sendEmptyMessage(2);
	}
}
