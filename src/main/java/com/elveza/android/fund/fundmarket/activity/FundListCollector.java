/*
 * Turns the activity's initial fund codes into Fund objects through fundSelectionManager. It then
 * posts them to the UI thread for display.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.bean.Fund;

import java.util.ArrayList;
import java.util.List;

class FundListCollector implements Runnable
{
	FundListCollector(FundMoreSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		List fundArrayList = new ArrayList();
		for (int i = 0; i < activity.initialFunds.size(); i++)
		{
			Fund fund = activity.fundSelectionManager.getFund(activity.initialFunds.get(i));
			// Codes with no matching fund, or whose fund has no name, are skipped.
			if ((fund != null) && (fund.getmFundName() != null))
				fundArrayList.add(fund);
		}

		// If nothing survives the filter, no UI update is posted and the list stays as it was.
		if (fundArrayList.size() > 0)
			activity.runOnUiThread(new FundListUiUpdater(this, fundArrayList));
	}

	final FundMoreSearchActivity activity;
}
