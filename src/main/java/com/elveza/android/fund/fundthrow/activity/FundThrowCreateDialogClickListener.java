/*
 * Dialog button handler that ignores which button was pressed. It calls goToModifyPwd when the
 * create activity already holds an investment plan, and goToPurchasePwd when investmentPlan is
 * null.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

class FundThrowCreateDialogClickListener implements DialogInterface.OnClickListener {
	final FundThrowCreateActivity activity;

	FundThrowCreateDialogClickListener(FundThrowCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.activity.investmentPlan != null) {
			this.activity.goToModifyPwd();
		} else {
			this.activity.goToPurchasePwd();
		}

	}
}
