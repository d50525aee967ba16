/*
 * Ties one market-table row's star icon to the adapter's watchlist toggle: the row's fund, star
 * view and text values are fixed when the listener is built, and each click logs an event, then
 * passes them, with the adapter's context, to toggleStar. Logging runs first, so the click is
 * recorded whatever the toggle then does.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Row-level click handler for the left part. It logs the click, then toggles the watchlist state
 * of its captured fund.
 */
class MarketTableAddStarClickListener implements OnClickListener {

	final FundThrow fundThrow;
	final ImageView addStocks;
	final String fundcode;
	final String fundName;
	final String fundType;

	final MarketTableAdapter myAdapter;

	MarketTableAddStarClickListener(MarketTableAdapter adapter, FundThrow fundThrow,
			ImageView addStocks, String fundcode, String fundName,
			String fundType) {
		this.myAdapter = adapter;
		this.fundThrow = fundThrow;
		this.addStocks = addStocks;
		this.fundcode = fundcode;
		this.fundName = fundName;
		this.fundType = fundType;
	}

	@Override
	public void onClick(View v) {

		ClickEventLogger.logEventOld(myAdapter.context, "dtph.btn.add");
		
		myAdapter.toggleStar(fundThrow, addStocks, fundcode, fundName,
				fundType, myAdapter.context);

	}
}
