/*
 * Handles taps on the fixed-income card's banner: unless the tap is a rapid repeat, it logs
 * jjsy.<moduleCode>.zt when a module code exists and opens the card's more link.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class FixedProfitImageClickListener implements View.OnClickListener {
	final FixedProfitCard owner;

	FixedProfitImageClickListener(FixedProfitCard owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!AppUtils.isRapidClick()) {
			if (owner.data != null && owner.data.getModuleCode() != null) {
				LogEventUtil.sendLog(owner.context, "jjsy."+owner.data.getModuleCode()+".zt");
			}
			LinkRouter.openLink(owner.context, owner.data.getMoreLink());
		}
	}
}
