/*
 * Pages the star-rating query when the table reaches either end, requesting the previous or next
 * page index from the query.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

class StarsScrollListener implements LoadMoreListener{
	final FundMarketStarsActivity activity;

	StarsScrollListener(FundMarketStarsActivity fundMarketStarsActivity)
	{
		activity = fundMarketStarsActivity;
	}
	
	@Override
	public void onLoadPrevious() {
		// Earlier pages load only once requestIndex is at least 3.
		if (activity.rankingQuery.getRequestIndex() >= 3)
            activity.requestData(false, activity.rankingQuery.getUpRequestIndex());
	}

	@Override
	public void onLoadNext() {
		// Example: request index 2 with 20 per page covers 40 of 50 funds, so the next page loads;
		// at index 3, 60 ≥ 50 stops paging.
		if (activity.rankingQuery.getRequestIndex() * activity.rankingQuery.getRequestCount() < activity.rankingQuery.getTotalCount())
            activity.requestData(false, activity.rankingQuery.getDownRequestIndex());
	}

}
