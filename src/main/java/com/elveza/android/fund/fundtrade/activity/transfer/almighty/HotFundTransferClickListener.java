/*
 * Forwards a transfer-purchase tap on a hot fund row to the fragment's fund click handler, passing
 * the row index unchanged.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.TransferHotPurchaseListener;

class HotFundTransferClickListener implements TransferHotPurchaseListener {
    private final HotFundFragment fragment;

    HotFundTransferClickListener(HotFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransferPurchase(int index) {
        fragment.onFundClicked(index);
    }
}
