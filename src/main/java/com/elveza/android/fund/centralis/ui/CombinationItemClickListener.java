/*
 * Handles a tap on one portfolio row of the combination card: rapid repeat taps are dropped, an
 * event numbered by the row is logged, and then the link of the item bound to that row is opened.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundCombinationItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class CombinationItemClickListener
        implements android.view.View.OnClickListener {
    final FundCombinationView owner;
    final int position;
    final FundCombinationItem item;

    CombinationItemClickListener(FundCombinationView combinationView, int i,
                                 FundCombinationItem combinationItem) {
        owner = combinationView;
        position = i;
        item = combinationItem;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRapidClick()) {

            return;
        } else {
            // Event names are 1-based, so the row at position 0 logs "jjsy.zhb.1".
            LogEventUtil.sendLog(owner.context, "jjsy.zhb." + (position + 1));
            LinkRouter.openLink(owner.context, item.getLink());
            return;
        }
    }
}
