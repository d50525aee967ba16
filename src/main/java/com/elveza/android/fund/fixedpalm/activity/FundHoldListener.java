package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.fixedpalm.ui.OnFundHoldSelectedListener;

/**
 * Passes the selected holding on to loadProductData0.
 */
class FundHoldListener implements OnFundHoldSelectedListener {
    final FundFixedFundSellAndAppointActivity activity;

    FundHoldListener(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFundSelected(FixedFundAssetsFundHoldData data) {
        activity.loadProductData0(data);
    }
}
