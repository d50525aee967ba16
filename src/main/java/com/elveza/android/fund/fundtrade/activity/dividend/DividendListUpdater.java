/*
 * Replaces the activity's dividend list with the items given at construction, notifies the adapter
 * and ends the top refresh. It shows the empty view when the adapter then has no rows.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.view.View;

import java.util.ArrayList;

import com.elveza.android.fund.fundtrade.FundTradeIds;

// 更新列表数据并显示列表。
class DividendListUpdater implements Runnable {
	final FundDividendMainActivity activity;
	final ArrayList pendingItems;
	
	DividendListUpdater(FundDividendMainActivity activity, ArrayList dividends) {
		this.activity = activity;
		this.pendingItems = dividends;
	}

	@Override
	public void run() {
		// Clearing before addAll keeps old rows out of the list shared with the adapter.
		// pendingItems itself is only read.
		activity.dividends.clear();
		activity.dividends.addAll(pendingItems);
		activity.adapter.notifyDataSetChanged();
		activity.listView.finishTopRefresh();
		if(activity.adapter.getCount() == 0) {
			activity.findViewById(FundTradeIds.textview_empty).setVisibility(
					activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

}
