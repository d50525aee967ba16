/*
 * UI-thread half of FundListCollector. It shows the tips layout and binds the collected funds to
 * the adapter with an empty keyword, so no text is highlighted.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import java.util.List;

class FundListUiUpdater implements Runnable
{
	FundListUiUpdater(FundListCollector collector, List list)
	{
		collectorRef = collector;
		funds = list;
	}

	@Override
	public void run()
	{
		collectorRef.activity.tipsLayout.setVisibility(View.VISIBLE);
		// bindDataWithMode also marks funds already in selectedCodes and applies fromSearchPage as
		// the add mode.
		collectorRef.activity.adapter.bindDataWithMode(funds, collectorRef.activity.selectedCodes, "", collectorRef.activity.fromSearchPage);
		collectorRef.activity.adapter.notifyDataSetChanged();
	}

	final List funds;
	final FundListCollector collectorRef;
}
