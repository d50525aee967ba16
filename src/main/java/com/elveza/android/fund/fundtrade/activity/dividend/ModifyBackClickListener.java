/*
 * Back-button listener for the dividend modify screen. It sets RESULT_OK before leaving through
 * GoBackStack, so the result is recorded before the screen goes back.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.app.Activity;
import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ModifyBackClickListener implements View.OnClickListener {
	
	final FundDividendModifyActivity activity;
	ModifyBackClickListener(FundDividendModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		GoBackStack.goBack(activity);
	}

}
