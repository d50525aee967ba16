/*
 * Opens the "more" link from the combination card's current data when its banner image is tapped,
 * and drops taps that AppUtils.isRapidClick reports as too quick.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class CombinationImageClickListener
        implements android.view.View.OnClickListener {
    final FundCombinationView owner;

    CombinationImageClickListener(FundCombinationView combinationView) {
        owner = combinationView;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRapidClick()) {

            return;
        } else {
            LinkRouter.openLink(owner.context, owner.data.getMoreLink());
            return;
        }
    }
}
