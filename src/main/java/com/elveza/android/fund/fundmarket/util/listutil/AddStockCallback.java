/*
 * Receives the result of a synced add started by BaseTypeItem.toggleStar. toggleStar has already
 * shown the filled star before the request, so success adds the fund to the adapter and marks it
 * as added. A message instead turns the star back to gray and shows the message as a short toast.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.ResultCallback;

class AddStockCallback implements ResultCallback{
	final BaseTypeItem item;
	final FundPickTableAdapter listAdapter;
	final String fundCode;
	final String fundName;
	final FundNetWorth fundNetWorth;
	final Context context;
	final ImageView select;
	AddStockCallback(BaseTypeItem item, FundPickTableAdapter listAdapter, String fundcode, String fundname, FundNetWorth fundNetWorth,
					 Context context, ImageView select) {
		this.item = item;
		this.listAdapter = listAdapter;
		this.fundCode = fundcode;
		this.fundName = fundname;
		this.fundNetWorth = fundNetWorth;
		this.context = context;
		this.select = select;
	}

	@Override
	public void onFinished() {

		// The adapter is updated only once the sync reports completion, using the fund type that
		// getmType reads with the stored context.
		listAdapter.addStock(fundCode, fundName, fundNetWorth.getmType(context));

		// Setting isAdded sends the next click on this row down the remove path in toggleStar.
		fundNetWorth.isAdded = true;
	}

	@Override
	public void onMessage(String message) {
		// Undoes the filled star that toggleStar set in advance; isAdded stays false, so the row
		// still counts as not added.
		select.setImageResource(DrawableResources.gray_star);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
