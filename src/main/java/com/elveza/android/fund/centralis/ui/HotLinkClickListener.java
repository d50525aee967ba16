/*
 * Handles taps on a hot-link row. Rapid repeat taps are ignored; otherwise it logs an event tagged
 * with the row position given at bind time and opens the item's link.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotLinksItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class HotLinkClickListener implements View.OnClickListener {
	final FundHomeHotLinkView owner;
	final int position;
	final FundHomeHotLinksItem item;

	HotLinkClickListener(FundHomeHotLinkView owner, int position, FundHomeHotLinksItem item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isRapidClick()) {
			return;
		}
		// Logging comes before navigation, so the event is already sent if opening the link
		// throws.
		LogEventUtil.sendLog(owner.getContext(), "jjsy.hot.zt" + position);
		LinkRouter.openLink(owner.getContext(), item.getLink());
	}
}
