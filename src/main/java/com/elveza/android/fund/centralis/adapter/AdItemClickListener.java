/*
 * Handles a tap on a banner ad item: when the item carries a link, it logs a click event named
 * after the item's position and then opens that link through LinkRouter, using the owning
 * adapter's context.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;

import com.elveza.android.fund.centralis.ui.bean.FundHomeTitleAdItem;
import com.elveza.android.fund.util.LinkRouter;
import com.elveza.android.fund.logging.LogEventUtil;

class AdItemClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    final FundHomeTitleAdItem item;
    final int position;
    AdItemClickListener(BannerPagerAdapter owner, FundHomeTitleAdItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Items without a link item ignore taps entirely, and nothing is logged for them.
        if (item.getLinkItem() != null) {
            // The event name is the fixed prefix with the position appended; for example, position
            // 2 yields the prefix followed by "2".
            LogEventUtil.sendLog(owner.context, "jjsy.banner.zt" + this.position);
            LinkRouter.openLink(owner.context, item.getLinkItem());
        }
    }
}
