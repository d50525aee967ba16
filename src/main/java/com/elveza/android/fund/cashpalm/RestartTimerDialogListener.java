/*
 * Dialog button handler that reloads through loadCashTreasure, replaces any running timeout Timer
 * with one firing createTimerTask after LOAD_TIMEOUT, then dismisses.
 */
package com.elveza.android.fund.cashpalm;

import android.content.DialogInterface;

import java.util.Timer;

class RestartTimerDialogListener implements android.content.DialogInterface.OnClickListener {
    final FundCashTreasureActivity activity;

    RestartTimerDialogListener(FundCashTreasureActivity activity) {
        this.activity = activity;
    }
	public void onClick(DialogInterface dialog, int which) {
		activity.loadCashTreasure();
		if (activity.timer != null) {
			activity.timer.cancel();
		}
		// A cancelled Timer cannot take new tasks, so a fresh Timer is created each time.
		activity.timer = new Timer();
		activity.timer.schedule(activity.createTimerTask(), FundCashTreasureActivity.LOAD_TIMEOUT);
		dialog.dismiss();
	}
}
