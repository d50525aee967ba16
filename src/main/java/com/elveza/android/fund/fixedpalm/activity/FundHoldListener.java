/*
 * Lets a FixedFundHoldSelectListener callback reach the sell-and-appoint activity. It keeps no
 * state except the activity reference, and hands the chosen holding over exactly as received.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.fixedpalm.ui.FixedFundHoldSelectListener;

/**
 * Passes the selected holding on to requestSellRules.
 */
class FundHoldListener implements FixedFundHoldSelectListener {
    final FundFixedFundSellAndAppointActivity activity;

    FundHoldListener(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFundSelected(FixedFundAssetsFundHoldData data) {
        activity.requestSellRules(data);
    }
}
