/*
 * Opens the card's more link when the top image is tapped, after logging an event of its own.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class TopImageClickListener implements View.OnClickListener {
	final FundHotCombinationView owner;

	TopImageClickListener(FundHotCombinationView view) {
		this.owner = view;
	}

	@Override
	public void onClick(View arg0) {
		// Quick repeat taps are ignored before logging or navigation.
		if (AppUtils.isRapidClick()) {
			return;
		}
		LogEventUtil.sendLog(owner.context, "jjsy.rmzh.zt");
		LinkRouter.openLink(owner.context, owner.bean.getMoreLink());
	}
}
