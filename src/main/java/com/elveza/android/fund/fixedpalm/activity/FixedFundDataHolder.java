/*
 * Carries a list of fixed-fund asset records as the payload that SellAndAppointHandler reads for
 * message 998.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;

import java.util.ArrayList;

class FixedFundDataHolder {
    ArrayList<FixedFundAssetsFundData> records;
    final FundFixedFundSellAndAppointActivity activity;

    FixedFundDataHolder(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }
}
