/*
 * Dispatches clicks by view id to the activity: reload through loadCashTreasure, turn off debug
 * mode and hide its layout, or go back through GoBackStack; any other id is ignored.
 */
package com.elveza.android.fund.cashpalm;

import android.view.View;

import com.elveza.android.fund.util.DebugSettings;
import com.elveza.android.fund.util.backstack.GoBackStack;

class CashViewClickListener implements View.OnClickListener {
    final FundCashTreasureActivity activity;

    CashViewClickListener(FundCashTreasureActivity activity) {
        this.activity = activity;
    }

	public void onClick(View v) {
		if (v.getId() == ResourceIds.btn_changedomain) {
			activity.loadCashTreasure();
		} else if (v.getId() == ResourceIds.btn_debug) {
			DebugSettings.setDebugHqb(false);
			activity.debugLayout.setVisibility(View.GONE);
		} else if (v.getId() == ResourceIds.tv_back) {
			GoBackStack.goBack(activity);
		}
	}
}
