/*
 * Forwards each string delivered to this search-text callback to the activity's showErrorMessage,
 * so every received text is displayed as an error message.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.util.SearchTextCallback;

class FundThrowActivityCallback extends SearchTextCallback {
	final FundThrowActivity activity;

	FundThrowActivityCallback(FundThrowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchText(String s) {
		this.activity.showErrorMessage(s);
	}
}
