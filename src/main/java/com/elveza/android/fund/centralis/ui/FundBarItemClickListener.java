/*
 * Handles taps on one fund-bar post. The position is 1-based, since FundBarView passes i + 1, so
 * the first post logs jjsy.jjba.ht1. The item's link then opens, and rapid repeat taps do nothing.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundHomeFundBarItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class FundBarItemClickListener implements View.OnClickListener {
    final FundBarView owner;
    final int position;
    final FundHomeFundBarItem item;

    FundBarItemClickListener(FundBarView owner, int position, FundHomeFundBarItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isRapidClick()) {
            String key = "jjsy.jjba.ht" + position;
            LogEventUtil.sendLog(owner.context, key);
            LinkRouter.openLink(owner.context, item.getLink());
        }
    }
}
