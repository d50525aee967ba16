/*
 * Turns an item click reported by the transfer adapter into a fund comparison: the clicked
 * position is passed unchanged to SelectedFundFragment.openFundCompare.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.TransferSelectedItemListener;

class TransferIndexHandler implements TransferSelectedItemListener {
    final SelectedFundFragment owner;

    TransferIndexHandler(SelectedFundFragment selectedFundFragment) {
        this.owner = selectedFundFragment;
    }

    @Override // com.elveza.android.fund.fundtrade.adapter.TransferSelectedItemListener
    public void onTransferSelectedItemClick(int i) {
        this.owner.openFundCompare(i);
    }
}
