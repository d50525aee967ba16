/*
 * Click handler for the bank-card payment option: logs its click event, then unchecks the hqb
 * radio so that only one of the two payment choices stays checked.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class BankCardCheckListener implements View.OnClickListener {
    final FundIndexPurchaseActivity activity;

    BankCardCheckListener(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "zsb.buy.zf.yhk");
        activity.hqbRadio.setChecked(false);
    }
}
