/*
 * Forwards a purchase-button tap to the adapter's purchase listener with the row position fixed at
 * construction; that listener must be set before any tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class FundRankPurchaseClickListener implements View.OnClickListener {
    final FundRankAdapter adapter;
    final int position;

    FundRankPurchaseClickListener(FundRankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseListener.onPurchaseClick(position);
    }
}
