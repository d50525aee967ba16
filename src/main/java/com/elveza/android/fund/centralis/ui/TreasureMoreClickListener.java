/*
 * Handles taps on the index-treasure card's foot area.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class TreasureMoreClickListener implements View.OnClickListener {
	final FundHomeIndexTreasureView owner;

	TreasureMoreClickListener(FundHomeIndexTreasureView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isRapidClick()) {
			return;
		}
		// The link opens only when a bean is loaded, but the log event is sent on every non-rapid
		// tap, including when the bean is null.
		if (owner.bean != null) {
			LinkRouter.openLink(owner.context, owner.bean.getMoreLink());
		}
		LogEventUtil.sendLog(owner.context, "jjsy.hot3.zsb.more");
	}
}
