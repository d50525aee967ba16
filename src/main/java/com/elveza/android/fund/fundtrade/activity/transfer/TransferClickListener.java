/*
 * Click handler for a row's transfer button. It passes that row's FundTransferable to the
 * from-activity's transfer helper through openTransferTo; TransferAdapter attaches it only to
 * enabled rows.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

import com.elveza.android.fund.fundtrade.bean.FundTransferable;

class TransferClickListener implements View.OnClickListener {
    final TransferAdapter adapter;
    final FundTransferable transferable;

    TransferClickListener(TransferAdapter adapter, FundTransferable transferable) {
        this.adapter = adapter;
        this.transferable = transferable;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.transferHelper.openTransferTo(this.transferable);
    }
}
