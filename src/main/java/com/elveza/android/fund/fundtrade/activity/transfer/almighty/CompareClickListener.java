/*
 * Forwards a row click from the hot-fund list adapter to HotFundFragment.openFundCompare, passing
 * the clicked index through unchanged.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.TransferHotItemListener;

class CompareClickListener implements TransferHotItemListener {
    private final HotFundFragment fragment;

    CompareClickListener(HotFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransferItemClick(int index) {
        fragment.openFundCompare(index);
    }
}
