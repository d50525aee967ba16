/*
 * Caches one PurchaseChooseAdapter row's TextViews. The adapter fills them after inflating and
 * keeps the holder as the row's tag for reuse.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.TextView;

class ViewHolder {
    final FundFixedFundPurchaseChooseActivity activity;
    TextView nameView;
    TextView codeView;
    TextView profitView;
    TextView sevenDaysRateView;
    TextView noteView;
    TextView dateView;
    TextView handleView;

    ViewHolder(FundFixedFundPurchaseChooseActivity activity) {
        this.activity = activity;
    }
}
