/*
 * Search-box callback for FundSearchActivity. It forwards each text change to setSearchText.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.util.SearchTextCallback;

class FundSearchTextListener extends SearchTextCallback
{
	FundSearchTextListener(FundSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSearchText(String text)
	{
		activity.setSearchText(text);
	}

	final FundSearchActivity activity;
}
