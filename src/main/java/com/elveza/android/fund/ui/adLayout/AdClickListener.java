/*
 * Handles taps on the ad banner. It ignores rapid repeat taps, opens FundAdActivity with the ad
 * id, records a back-stack entry through the owning AdLayout, and logs the tap.
 */
package com.elveza.android.fund.ui.adLayout;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;

class AdClickListener implements View.OnClickListener {
    final AdLayout owner;
    final String adId;

    AdClickListener(AdLayout owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isRapidClick()) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClassName(owner.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("adid", adId);
        // Runs before startActivity so that the entry is already on GoBackStack when the page
        // opens.
        owner.recordGoBack();
        owner.context.startActivity(intent);
        LogEventUtil.sendLog(owner.context, "trade.sl.tg");
    }
}
