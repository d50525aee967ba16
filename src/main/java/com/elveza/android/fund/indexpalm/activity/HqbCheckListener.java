/*
 * Click handler for the hqb payment option: logs its click event and unchecks the bank-card radio,
 * so only one payment choice stays checked.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class HqbCheckListener implements View.OnClickListener {
    final FundIndexPurchaseActivity activity;

    HqbCheckListener(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "zsb.buy.zf.hqb");
        activity.bankCardRadio.setChecked(false);
    }
}
