/*
 * Empties the purchase screen's search box when the clear control is clicked.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final FundTradePurchaseMainActivity activity;

    ClearSearchClickListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchBox.setText("");
    }
}
