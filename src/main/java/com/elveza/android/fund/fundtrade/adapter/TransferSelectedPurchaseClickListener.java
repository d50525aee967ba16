/*
 * Purchase button handler that hands its fixed row position to the adapter's purchaseListener; it
 * fires only while the button is enabled, meaning selected and enabled.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class TransferSelectedPurchaseClickListener implements View.OnClickListener {

    final TransferSelectedFundAdapter adapter;

    final int position;

    TransferSelectedPurchaseClickListener(TransferSelectedFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseListener.onTransferSelectedPurchase(position);
    }

}
