/*
 * Handles a click on the add area of a fund row. When the shared list type is the net-worth type,
 * it first logs a click event. It then hands the row's fund, star image, adapter, code and name to
 * the owning item's toggleStar, which adds the fund to the watchlist or removes it.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.logevent.ClickEventLogger;

class AddClickListener implements View.OnClickListener{
	final BaseTypeItem item;
	final FundNetWorth worth;
	final ImageView imageView;
	final FundPickTableAdapter listAdapter;
	final String fundCode;
	final String fundName;
	final Context context;
	
	AddClickListener(BaseTypeItem item, Context context, FundNetWorth worth, ImageView imageView, FundPickTableAdapter listAdapter, String fundCode,
			String fundName) {
		this.item = item;
		this.context = context;
		this.worth = worth;
		this.imageView = imageView;
		this.listAdapter = listAdapter;
		this.fundCode = fundCode;
		this.fundName = fundName;
	}

	@Override
	public void onClick(View v) {
		// viewType is a static shared by every BaseTypeItem, so whether the event is logged
		// depends on the type most recently set globally, not on this row's own item.
		switch (BaseTypeItem.viewType) {
		case TYPE_NETWORTH:
			ClickEventLogger.logEventOld(context, "net.btn.add");
			break;

		default:
			break;
		}
		
		// Runs for every view type, after any logging; the star image and the fund's isAdded flag
		// are changed inside toggleStar, not here.
		item.toggleStar(worth,imageView,listAdapter,fundCode,fundName,context);
	}

}
