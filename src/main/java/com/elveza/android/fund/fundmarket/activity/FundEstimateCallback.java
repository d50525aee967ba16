package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.util.DetailLoadListener;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.network.request.NetworkResponse;

/**
 * Receives the valuation-estimate load for FundMarketEstimateActivity and updates its table for
 * each load state.
 */
class FundEstimateCallback implements DetailLoadListener{
	final FundMarketEstimateActivity activity;

	@Override
	public void onResult (NetworkResponse networkresponse)
	{
		try
		{
			// A parse failure is only logged, so the table keeps its previous values.
			FundMarketApi.applyValuationEstimates(networkresponse, activity.estimateItems);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	@Override
	public void onStateChanged (int state)
	{
		activity.hideProgress();
		if (state == 0)
		{
			activity.estimateTable.notifyDataChanged();
		} else
		{
			// State 1 resets every row's status to 0 before the redraw.
			if (state == 1)
			{
				if (activity.estimateItems != null && activity.estimateItems.size() > 0)
				{
					for (int index = 0; index < activity.estimateItems.size(); index++)
					{
						((FundDetailItem)activity.estimateItems.get(index)).setStatus(0);
					}
				
				}
				activity.estimateTable.notifyDataChanged();
			} else
		   if (state == 2)
			{
				activity.estimateTable.notifyDataChanged();
				activity.refreshView.finishRefresh();
			} else
			if (state == 4)
			{
				activity.refreshView.resetRefresh();
			}
		}
	}
	
	FundEstimateCallback (FundMarketEstimateActivity fundmarketestimateactivity)
	{
		activity = fundmarketestimateactivity;
	}
}
