/*
 * Handles a tap on a fund row's left part. It logs the add event and hands the row's fund to
 * FundStarAdapter.toggleStar, which adds or removes it based on its selected flag.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.logevent.ClickEventLogger;

class AddStarClickListener implements View.OnClickListener {
	final FundStarAdapter owner;

	final FundStars fund;
	final ImageView starIcon;
	final String code;
	final String name;
	final String market;

	AddStarClickListener(FundStarAdapter adapterInstance, FundStars fundInstance, ImageView icon, String c, String n, String m) {
		owner = adapterInstance;

		fund = fundInstance;
		starIcon = icon;
		code = c;
		name = n;
		market = m;
	}

	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(owner.context, "jjpj.btn.add");
		// The code, name and type captured when the row was bound are passed on; they are not read
		// again from the item.
		owner.toggleStar(fund, starIcon, code, name, market, owner.context);
	}
}
