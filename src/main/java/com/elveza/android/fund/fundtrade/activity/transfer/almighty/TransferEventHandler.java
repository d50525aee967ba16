/*
 * Lets SelectedFundFragment be passed where the adapter takes a TransferSelectedExtraListener,
 * holding the fragment in owner.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.TransferSelectedExtraListener;

class TransferEventHandler implements TransferSelectedExtraListener {
    final SelectedFundFragment owner;

    TransferEventHandler(SelectedFundFragment selectedFundFragment) {
        this.owner = selectedFundFragment;
    }
}
