package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

/**
 * Footer click: logs and opens the card's "more" link.
 */
class CombinationMoreClickListener
        implements android.view.View.OnClickListener {
    final FundCombinationView owner;

    CombinationMoreClickListener(FundCombinationView combinationView) {
        owner = combinationView;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRapidClick()) {

            return;
        }
        LogEventUtil.sendLog(owner.context, "jjsy.zhb.more");
        // Assumes data is set, which holds because the listener is installed only after content is
        // built.
        LinkRouter.openLink(owner.context, owner.data.getMoreLink());
    }
}
