/*
 * When the dialog it is attached to is cancelled, leaves the create activity by calling
 * GoBackStack.goBack on it. No other state is touched.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class FundThrowCreateCancelListener implements DialogInterface.OnCancelListener {
	final FundThrowCreateActivity activity;

	FundThrowCreateCancelListener(FundThrowCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		GoBackStack.goBack(this.activity);
	}
}
