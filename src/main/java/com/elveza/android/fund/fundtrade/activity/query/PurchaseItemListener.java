/*
 * Opens the product column at the tapped position after recording the back target, and ignores any
 * tap that AppUtils reports as a rapid repeat.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.util.AppUtils;

class PurchaseItemListener implements com.elveza.android.fund.fundtrade.adapter.PurchaseItemListener {
    final FundTradePurchaseMainActivity activity;

    PurchaseItemListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (!AppUtils.isRapidClick()) {
            activity.setGoBack();
            activity.openColumn(position);
        }
    }
}
