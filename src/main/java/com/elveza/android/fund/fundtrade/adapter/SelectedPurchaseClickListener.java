/*
 * Purchase button handler that hands its fixed row position to the adapter's purchaseListener; it
 * runs only while the button is enabled.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class SelectedPurchaseClickListener implements View.OnClickListener {

    final SelectedFundAdapter adapter;

    final int position;

    SelectedPurchaseClickListener(SelectedFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseListener.onSelectedPurchase(position);
    }

}
