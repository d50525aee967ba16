/*
 * Opens the marketing card's more link when its banner image is tapped, and ignores taps that
 * AppUtils.isRapidClick reports as coming too soon after the previous one.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class ImageClickListener implements View.OnClickListener {

    final MarketingView owner;

    ImageClickListener(MarketingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isRapidClick()) {
            LinkRouter.openLink(owner.context, owner.marketing.getMoreLink());
        }
    }
}
