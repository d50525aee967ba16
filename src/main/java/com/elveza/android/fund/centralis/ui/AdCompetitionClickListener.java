/*
 * Opens the link of the ad card's current item when the card is tapped, and logs an event first
 * for items that have a type.
 */
package com.elveza.android.fund.centralis.ui;

import android.text.TextUtils;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.LinkRouter;

class AdCompetitionClickListener implements View.OnClickListener {
    final AdCompetitionView adView;

    AdCompetitionClickListener(AdCompetitionView competitionView) {
        adView = competitionView;
    }

    @Override
    public void onClick(View view) {
        if ((adView.item == null) || (adView.item.getLink() == null)) {
            return;
        }
        if (!TextUtils.isEmpty(adView.item.getType())) {
            // The event name ends with the item's module code, for example code 3 gives
            // "jjsy.ad.ad3".
            LogEventUtil.sendLog(adView.context, "jjsy.ad.ad" + adView.item.getModuleCode());
        }
        LinkRouter.openLink(adView.context, adView.item.getLink());
    }
}
