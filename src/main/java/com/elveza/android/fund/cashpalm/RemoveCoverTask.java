package com.elveza.android.fund.cashpalm;

import java.util.TimerTask;

/**
 * One-shot timer task that posts what 3 to messageHandler.
 */
class RemoveCoverTask extends TimerTask{
    final FundCashTreasureActivity activity;

    RemoveCoverTask(FundCashTreasureActivity activity) {
        this.activity = activity;
    }

	public void run() {
		activity.messageHandler.sendEmptyMessage(3);
	}
}
