package com.elveza.android.fund.fundmarket.activity;

import java.util.ArrayList;

/**
 * Shows the paged company and topic results with their totals on the UI thread.
 */
class SearchResultsRunnable implements Runnable
{
	SearchResultsRunnable(FundSearchActivity activity, ArrayList firstList, int firstCount, ArrayList secondList, int secondCount)
	{
		this.activity = activity;
		fundList = firstList;
		fundCount = firstCount;
		stockList = secondList;
		stockCount = secondCount;
	}

	@Override
	public void run()
	{
		activity.loadingView.setVisibility(8);
		activity.companyCategory.setPagedData(fundList, fundCount, activity.keyword);
		activity.topicCategory.setPagedData(stockList, stockCount, activity.keyword);
		activity.searchBarLayout.setVisibility(0);
		// The floating titles are updated after this layout.
		activity.topicCategory.getViewTreeObserver().addOnPreDrawListener(new ResultsPreDrawListener(this));
	}

	final ArrayList fundList;
	final int fundCount;
	final ArrayList stockList;
	final int stockCount;
	final FundSearchActivity activity;
}
