/*
 * Row tap handler that forwards its fixed position to the adapter's transferItemListener, which
 * must be set before any tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class TransferHotItemClickListener implements View.OnClickListener {

    final TransferHotFundAdapter adapter;

    final int position;

    TransferHotItemClickListener(TransferHotFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.transferItemListener.onTransferItemClick(position);
    }

}
