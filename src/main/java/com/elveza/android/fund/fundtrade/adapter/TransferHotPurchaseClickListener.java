/*
 * Purchase button handler that passes its fixed row position to the adapter's
 * transferPurchaseListener; a tap before that setter runs hits a null field.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class TransferHotPurchaseClickListener implements View.OnClickListener {

    final TransferHotFundAdapter adapter;

    final int position;

    TransferHotPurchaseClickListener(TransferHotFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.transferPurchaseListener.onTransferPurchase(position);
    }

}
