/*
 * Click handler that calls autoRefresh on FundTransferFromActivity's refreshLayout, starting its
 * refresh from code instead of by a pull gesture.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

class FromActivityClickListener implements View.OnClickListener {

	final FundTransferFromActivity activity;

	FromActivityClickListener(FundTransferFromActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshLayout.autoRefresh();
	}

}
