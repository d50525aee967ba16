/*
 * Handles taps on an index-treasure row: it opens the row's link and then logs an event numbered
 * from 1.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundHomeIndexTreasureItemBean;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class TreasureItemClickListener implements View.OnClickListener {
	final FundHomeIndexTreasureView owner;
	final FundHomeIndexTreasureItemBean bean;
	final int position;

	TreasureItemClickListener(FundHomeIndexTreasureView owner, FundHomeIndexTreasureItemBean bean, int position) {
		this.owner = owner;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isRapidClick()) {
			return;
		}
		LinkRouter.openLink(owner.context, bean.getLink());
		// Position arrives zero-based, so the first row logs with suffix 1 and the third with
		// suffix 3.
		LogEventUtil.sendLog(owner.context, "jjsy.hot3.zsb" + (position + 1));
	}
}
