/*
 * Search-box callback for FundMoreSearchActivity. It hands each typed text to
 * createProgressDialog.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.util.SearchTextCallback;

class MoreSearchTextListener extends SearchTextCallback
{
	MoreSearchTextListener(FundMoreSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSearchText(String text)
	{
		activity.createProgressDialog(text);
	}

	final FundMoreSearchActivity activity;
}
