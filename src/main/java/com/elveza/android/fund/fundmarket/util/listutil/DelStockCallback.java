/*
 * Receives the result of a synced removal started by BaseTypeItem.toggleStar. toggleStar has
 * already shown the gray star before the request. Success removes the fund from the adapter, keeps
 * the gray star and clears isAdded. A message restores the filled star and shows the message as a
 * short toast.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.ResultCallback;

class DelStockCallback implements ResultCallback{
	final BaseTypeItem item;
	final FundPickTableAdapter listAdapter;
	final String fundCode;
	final ImageView imageView;
	final FundNetWorth worth;
	final Context context;

	DelStockCallback(BaseTypeItem item, FundPickTableAdapter listAdapter, String fundcode, ImageView select, FundNetWorth fundNetWorth,
					 Context context) {
		this.item = item;
		this.listAdapter = listAdapter;
		this.fundCode = fundcode;
		this.imageView = select;
		this.worth = fundNetWorth;
		this.context = context;
	}

	@Override
	public void onFinished() {
		// The adapter entry is dropped only after the sync confirms removal, and clearing isAdded
		// sends the next click back to the add path.
		listAdapter.removeStock(fundCode);
		imageView.setImageResource(DrawableResources.gray_star);
		worth.isAdded = false;
	}

	@Override
	public void onMessage(String message) {
		// Undoes the gray star set in advance by toggleStar; isAdded stays true, so the row still
		// counts as added.
		imageView.setImageResource(DrawableResources.star);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
