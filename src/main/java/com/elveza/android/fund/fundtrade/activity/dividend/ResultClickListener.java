/*
 * Click listener for the dividend result screen. It goes back along GoBackStack to
 * FundHoldDetailActivity when the intent carries HoldFundDetail true, the extra that activity puts
 * on the modify screen's intent. Otherwise it goes back to FundDividendMainActivity.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.view.View;

import com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity;
import com.elveza.android.fund.util.backstack.GoBackStack;

class ResultClickListener implements View.OnClickListener {

	final FundDividendResultSimpleActivity activity;
	ResultClickListener(FundDividendResultSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.getIntent()!=null&&activity.getIntent().getBooleanExtra("HoldFundDetail", false)){
			GoBackStack.goBackToClass(activity, FundHoldDetailActivity.class);
		}else {
			GoBackStack.goBackToClass(activity, FundDividendMainActivity.class);
		}
	}

}
