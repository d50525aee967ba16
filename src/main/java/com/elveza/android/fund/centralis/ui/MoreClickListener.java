/*
 * Opens the combination card's more link when its footer is tapped, after logging an event.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class MoreClickListener implements View.OnClickListener {
    final FundHotCombinationView owner;

    MoreClickListener(FundHotCombinationView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View org) {
        // Quick repeat taps are ignored before logging.
        if (AppUtils.isRapidClick()) {
            return;
        }
        LogEventUtil.sendLog(owner.context, "jjsy.rmzh.more");
        // Before any data is parsed, the tap is logged but nothing opens.
        if (owner.bean != null) {
            LinkRouter.openLink(owner.context, owner.bean.getMoreLink());
        }
    }

}
