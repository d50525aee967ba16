package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

/**
 * Forwards a purchase-button tap to the adapter's purchase listener. That listener must be set
 * before any tap.
 */
class HotFundPurchaseClickListener implements View.OnClickListener {
    final HotFundAdapter2 adapter;
    final int position;

    HotFundPurchaseClickListener(HotFundAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseListener.onPurchaseClick(position);
    }
}
