/*
 * Calls the cancel activity's onDownloadComplete on every click, whichever view was clicked.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class FundThrowCancelRefreshClickListener implements View.OnClickListener {
	final FundThrowCancelActivity activity;

	FundThrowCancelRefreshClickListener(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onDownloadComplete();
	}
}
