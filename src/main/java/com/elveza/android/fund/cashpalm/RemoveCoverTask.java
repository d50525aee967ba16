/*
 * Runs on the Timer's background thread, so it touches no views and leaves the work to
 * messageHandler.
 */
package com.elveza.android.fund.cashpalm;

import java.util.TimerTask;

/**
 * One-shot timer task that posts MSG_REMOVE_COVER to messageHandler.
 */
class RemoveCoverTask extends TimerTask{
    final FundCashTreasureActivity activity;

    RemoveCoverTask(FundCashTreasureActivity activity) {
        this.activity = activity;
    }

	public void run() {
		activity.messageHandler.sendEmptyMessage(FundCashTreasureActivity.MSG_REMOVE_COVER);
	}
}
