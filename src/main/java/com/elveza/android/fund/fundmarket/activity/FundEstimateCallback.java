/*
 * Receives the results of a valuation-estimate load for FundMarketEstimateActivity. onResult
 * merges the response into the activity's fundItems. onStateChanged closes the progress indicator,
 * then updates the list and refresh button according to the reported state.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.util.DetailLoadListener;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.network.request.NetworkResponse;

class FundEstimateCallback implements DetailLoadListener{
	final FundMarketEstimateActivity activity;

	@Override
	public void onResult (NetworkResponse networkResponse)
	{
		try
		{
			// Exceptions are printed and dropped, so a failed merge never reaches the caller.
			FundMarketApi.applyValuationEstimates(networkResponse, activity.fundItems);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	@Override
	public void onStateChanged (int state)
	{
		activity.closeProgress();
		// Only states 0, 1, 2 and 4 do anything beyond closing progress. State 1 resets each
		// item's status to 0 before redrawing, state 2 also stops the button rotation, and state 4
		// stops refreshing without redrawing.
		if (state == 0)
		{
			activity.adapter.notifyAllChanged();
		} else
		{
			if (state == 1)
			{
				if (activity.fundItems != null && activity.fundItems.size() > 0)
				{
					for (int index = 0; index < activity.fundItems.size(); index++)
					{
						activity.fundItems.get(index).setStatus(0);
					}
				
				}
				activity.adapter.notifyAllChanged();
			} else
		   if (state == 2)
			{
				activity.adapter.notifyAllChanged();
				activity.refreshButton.stopRotation(true);
			} else
			if (state == 4)
			{
				activity.refreshButton.setRefreshing(false);
			}
		}
	}
	
	FundEstimateCallback (FundMarketEstimateActivity fundMarketEstimateActivity)
	{
		activity = fundMarketEstimateActivity;
	}
}
