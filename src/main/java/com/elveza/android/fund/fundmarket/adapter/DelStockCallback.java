/*
 * Receives the result of a remote watchlist removal that MarketTableAdapter.toggleStar starts
 * after it has already grayed the star. On success it removes the code locally through the
 * adapter, keeps the gray star, clears the FundThrow selection and shows a "removed from
 * watchlist" toast. On a message it restores the filled star, undoing the early toggle, and shows
 * the message text.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.ResultCallback;

class DelStockCallback implements ResultCallback {

	final MarketTableAdapter myAdapter;

	final String fundcode;

	final ImageView addStocks;

	final FundThrow fundThrow;

	final Context context;

	DelStockCallback(MarketTableAdapter myAdapter, String fundcode,
			ImageView addStocks, FundThrow fundThrow, Context context) {
		this.myAdapter = myAdapter;
		this.fundcode = fundcode;
		this.addStocks = addStocks;
		this.fundThrow = fundThrow;
		this.context = context;
	}

	@Override
	public void onFinished() {
		myAdapter.removeStock(fundcode);
		addStocks.setImageResource(DrawableResources.gray_star);
		fundThrow.selected = false;
		Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMessage(String message) {
		addStocks.setImageResource(DrawableResources.star);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
