/*
 * Purchase button handler that passes its fixed row position to the adapter's purchaseListener; a
 * tap before setPurchaseListener hits a null field.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class HotPurchaseClickListener implements View.OnClickListener {

    final HotFundAdapter adapter;

    final int position;

    HotPurchaseClickListener(HotFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseListener.onPurchase(position);
    }

}
