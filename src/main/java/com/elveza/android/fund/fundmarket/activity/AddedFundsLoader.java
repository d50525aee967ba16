/*
 * Finds the fund codes linked to a set of account codes, using the activity's search config. It
 * does not change the UI itself. It posts an AddedFundsApplier to the UI thread.
 */
package com.elveza.android.fund.fundmarket.activity;

import java.util.HashSet;

class AddedFundsLoader implements Runnable
{
	AddedFundsLoader(FundSearchActivity activity, HashSet codes)
	{
		this.activity = activity;
		accountCodes = codes;
	}

	@Override
	public void run()
	{
		// The lookup runs on whatever thread executes this runnable; only the result is handed to
		// the UI thread.
		HashSet addedCodes = activity.searchConfig.getLinkedCodesOf(accountCodes);
		activity.runOnUiThread(new AddedFundsApplier(this, addedCodes));
	}

	final HashSet accountCodes;
	final FundSearchActivity activity;
}
