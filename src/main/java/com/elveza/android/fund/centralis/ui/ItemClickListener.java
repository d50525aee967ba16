/*
 * Handles a tap on one marketing item row. It logs an event built from the module code and the
 * row's 1-based position, then opens the item's link.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.centralis.ui.bean.FundMarketingItemBean;
import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class ItemClickListener implements View.OnClickListener {

    final MarketingView owner;
    final int index;
    final FundMarketingItemBean item;

    ItemClickListener(MarketingView owner, int index, FundMarketingItemBean item) {
        this.owner = owner;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isRapidClick()) {
            if (owner.marketing != null && owner.marketing.getModuleCode() != null) {
                // For example, module code m and index 0 give the event jjsy.m.1. Without a module
                // code the log is skipped, but the link still opens.
                LogEventUtil.sendLog(owner.context, "jjsy." + owner.marketing.getModuleCode() + "." + (index + 1));
            }
            LinkRouter.openLink(owner.context, item.getLink());
        }
    }
}
