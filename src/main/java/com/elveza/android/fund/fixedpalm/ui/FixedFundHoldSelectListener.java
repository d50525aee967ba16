/*
 * Callback that receives the holding a user chose.
 */
package com.elveza.android.fund.fixedpalm.ui;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;

public interface FixedFundHoldSelectListener {
    void onFundSelected(FixedFundAssetsFundHoldData item);
}
