/*
 * Sends every click to the accepted-application activity's openHoldDetail, whichever view was
 * clicked.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class FundThrowApplyAcceptedClickListener implements View.OnClickListener {
	final FundThrowApplyAcceptedActivity activity;

	FundThrowApplyAcceptedClickListener(FundThrowApplyAcceptedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openHoldDetail();
	}
}
