/*
 * Relays the adapter's transfer-purchase callback: the tapped position goes unchanged to
 * SelectedFundFragment's onFundClicked, with no checks here.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.TransferSelectedPurchaseListener;

class PositionClickListener implements TransferSelectedPurchaseListener {
    PositionClickListener(SelectedFundFragment selectedFundFragment) {
        target = selectedFundFragment;
    }

    @Override
    public void onTransferSelectedPurchase(int position) {
        target.onFundClicked(position);
    }

    final SelectedFundFragment target;
}
