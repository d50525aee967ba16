/*
 * Handles taps on the fund-bar footer: each non-rapid tap logs jjsy.jjba.more, but the more link
 * opens only when the owner's data has been set.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class FundBarMoreClickListener implements View.OnClickListener {
    final FundBarView owner;

    FundBarMoreClickListener(FundBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isRapidClick()) {
            LogEventUtil.sendLog(owner.context,"jjsy.jjba.more");
            if (owner.data != null) {
                LinkRouter.openLink(owner.context, owner.data.getMoreLink());
            }
        }
    }
}
