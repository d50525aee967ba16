/*
 * Opens the index-treasure card's more link when its banner image is tapped and drops rapid repeat
 * taps. The link is read from the owner's bean at click time.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class TreasureImageClickListener implements View.OnClickListener {
	final FundHomeIndexTreasureView owner;

	TreasureImageClickListener(FundHomeIndexTreasureView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isRapidClick()) {
			return;
		}
		LinkRouter.openLink(owner.context, owner.bean.getMoreLink());
	}
}
