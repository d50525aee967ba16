/*
 * Receives the result of a remote add-to-watchlist sync that MarketTableAdapter.toggleStar starts
 * after it has already turned the star on. On success it records the fund locally through the
 * adapter's addStock, marks the row's FundThrow as selected and shows a "added to watchlist"
 * toast. On a message it puts the gray star back, undoing that early toggle, and shows the message
 * text.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.ResultCallback;

class AddStockCallback  implements ResultCallback {

	final MarketTableAdapter myAdapter;

	final String fundcode;

	final String fundName;

	final String fundType;

	final FundThrow fundThrow;

	final Context context;

	final ImageView addStocks;

	AddStockCallback(MarketTableAdapter myAdapter, String fundcode,
			String fundName, String fundType, FundThrow fundThrow, Context context,
			ImageView addStocks) {
		this.myAdapter = myAdapter;
		this.fundcode = fundcode;
		this.fundName = fundName;
		this.fundType = fundType;
		this.fundThrow = fundThrow;
		this.context = context;
		this.addStocks = addStocks;
	}

	@Override
	public void onFinished() {
		myAdapter.addStock(fundcode, fundName, fundType);
		fundThrow.selected = true;
		Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMessage(String message) {
		addStocks.setImageResource(DrawableResources.gray_star);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
