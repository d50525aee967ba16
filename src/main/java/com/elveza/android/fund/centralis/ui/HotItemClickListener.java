/*
 * Opens a combination row's link when the row is tapped and logs an event for that row.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundHotCombinationItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class HotItemClickListener implements View.OnClickListener {
    final FundHotCombinationView owner;
    final int position;
    final FundHotCombinationItem item;

    HotItemClickListener(FundHotCombinationView view, int position, FundHotCombinationItem item) {
        this.owner = view;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View org) {
        // Taps that AppUtils.isRapidClick judges too quick are dropped before logging or
        // navigation.
        if (AppUtils.isRapidClick()) {
            return;
        }
        // The event key suffix is 1-based; for example, position 0 logs with suffix 1.
        LogEventUtil.sendLog(owner.context, "jjsy.rmzh.mn" + (position + 1));
        LinkRouter.openLink(owner.context, item.getLink());
    }

}
