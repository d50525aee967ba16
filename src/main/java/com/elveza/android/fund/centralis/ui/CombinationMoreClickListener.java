/*
 * Handles taps on the combination card's foot bar: rapid repeat taps are dropped, the event
 * "jjsy.zhb.more" is logged, and the more link is read from the owner's data at tap time.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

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
        // Logged before the null check, so a tap is recorded even when no link can be opened.
        LogEventUtil.sendLog(owner.context, "jjsy.zhb.more");
        // data is null again when a later setData brings JSON that does not parse.
        if (owner.data != null) {
            LinkRouter.openLink(owner.context, owner.data.getMoreLink());
        }
    }
}
