/*
 * Handles taps on a hot-product card. Rapid repeat taps are dropped; otherwise it logs an event
 * whose suffix is the card's 1-based position and opens the item's link.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotProductsItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class HotProductClickListener implements View.OnClickListener {
	final HotProductItemView owner;
	final int position;
	final FundHomeHotProductsItem item;

	HotProductClickListener(HotProductItemView owner, int position, FundHomeHotProductsItem item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isRapidClick()) {
			return;
		}
		// The first non-null product logs with suffix 1, because FundHomeHotProductsView numbers
		// its cards from 1.
		LogEventUtil.sendLog(owner.getContext(), "jjsy.rmlc.cp" + position);
		LinkRouter.openLink(owner.getContext(), item.getLink());
	}
}
