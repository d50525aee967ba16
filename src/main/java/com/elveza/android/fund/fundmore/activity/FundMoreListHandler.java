/*
 * Delivers a loaded entry list to the more-list screen. It ignores msg.what, replaces the adapter
 * data, redraws the list and attaches a fresh row click listener.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.sync.model.StockEntry;

import java.util.List;

class FundMoreListHandler extends Handler {
	final FundMoreListActivity activity;
	FundMoreListHandler(FundMoreListActivity a){ activity = a; }
	@Override
	public void handleMessage(Message msg)
	{
		// msg.obj must be a List of StockEntry, because this cast is unchecked.
		List<StockEntry> stocks = (List<StockEntry>) msg.obj;
		activity.appAdapter.setData(stocks);
		activity.appAdapter.notifyDataSetChanged();
		activity.appList
				.setOnItemClickListener(new FundMoreItemClickListener(this));
	}
}
