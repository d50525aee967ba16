/*
 * Handles taps on the hot-products header's more area by opening the module's more link.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundHomeModule;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class ModuleMoreClickListener implements View.OnClickListener {
	final FundHomeHotProductsView owner;
	final FundHomeModule module;

	ModuleMoreClickListener(FundHomeHotProductsView owner, FundHomeModule module) {
		this.owner = owner;
		this.module = module;
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are ignored, and when no more link is configured a tap neither logs
		// nor navigates.
		if (AppUtils.isRapidClick()) {
			return;
		}
		if (module.getMoreLink() != null) {
			LogEventUtil.sendLog(owner.getContext(), "jjsy.rmlc.more");
			LinkRouter.openLink(owner.getContext(), module.getMoreLink());
		}
	}
}
