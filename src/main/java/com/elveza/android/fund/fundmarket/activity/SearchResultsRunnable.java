/*
 * UI-thread handler for the company and topic search results. It hides the loading view, fills
 * both categories with their lists and counts, shows the bar layout, and adds a pre-draw hook to
 * realign the floating titles.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import java.util.ArrayList;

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
		activity.layout_loading.setVisibility(View.GONE);
		// The first list and count go to companyCategory and the second to topicCategory, matching
		// the constructor order.
		activity.companyCategory.setDataWithCount(fundList, fundCount, activity.keyword);
		activity.topicCategory.setDataWithCount(stockList, stockCount, activity.keyword);
		activity.layout_bar.setVisibility(View.VISIBLE);
		// The hook is added after the data is set, so it runs on the first frame that includes the
		// new rows.
		activity.topicCategory.getViewTreeObserver().addOnPreDrawListener(new ResultsPreDrawListener(this));
	}

	final ArrayList fundList;
	final int fundCount;
	final ArrayList stockList;
	final int stockCount;
	final FundSearchActivity activity;
}
