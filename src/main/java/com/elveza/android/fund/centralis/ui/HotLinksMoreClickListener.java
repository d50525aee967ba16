/*
 * Opens the module's more link when the hot-links card footer is tapped.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import com.elveza.android.fund.centralis.ui.bean.FundHomeModule;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class HotLinksMoreClickListener implements View.OnClickListener {
	final FundHomeHotLinksView view;
	final FundHomeModule module;

	HotLinksMoreClickListener(FundHomeHotLinksView view, FundHomeModule module) {
		this.view = view;
		this.module = module;
	}

	@Override
	public void onClick(View v) {
		// Quick repeat taps are ignored. A module without a more link does nothing.
		if (AppUtils.isRapidClick()) {
			return;
		}
		FundHomeMoreLinkItem link = module.getMoreLink();
		if (link != null) {
			LinkRouter.openLink(view.getContext(), module.getMoreLink());
		}
	}

}
