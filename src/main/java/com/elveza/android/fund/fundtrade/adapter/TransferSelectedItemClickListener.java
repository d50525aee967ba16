/*
 * Row tap handler that hands its fixed position to the adapter's itemListener, which must be set
 * before the first tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class TransferSelectedItemClickListener implements View.OnClickListener {

    final TransferSelectedFundAdapter adapter;

    final int position;

    TransferSelectedItemClickListener(TransferSelectedFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onTransferSelectedItemClick(position);
    }

}
