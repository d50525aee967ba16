/*
 * Handles a tap on a marketing card's more control. Rapid repeat taps are ignored. Otherwise it
 * logs "jjsy.<module code>.more" when the owner has a marketing item with a module code, then
 * opens that item's more link through LinkRouter. A tap while owner.marketing is null does
 * nothing.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class MarketingMoreClickListener implements View.OnClickListener {

    final MarketingView owner;

    MarketingMoreClickListener(MarketingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isRapidClick()) {
            if (owner.marketing != null && owner.marketing.getModuleCode() != null) {
                LogEventUtil.sendLog(owner.context, "jjsy." + owner.marketing.getModuleCode() + ".more");
            }
            // marketing is null-checked here as well, the same as for the log call.
            if (this.owner.marketing != null) {
                LinkRouter.openLink(this.owner.context, this.owner.marketing.getMoreLink());
            }
        }
    }
}
