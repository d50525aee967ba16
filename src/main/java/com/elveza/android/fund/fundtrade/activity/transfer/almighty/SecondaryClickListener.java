/*
 * Does the same as PrimaryClickListener: every click, whatever the view, calls openAddFund on the
 * owning SelectedFundFragment.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final SelectedFundFragment owner;

    SecondaryClickListener(SelectedFundFragment selectedFundFragment) {
        this.owner = selectedFundFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.openAddFund();
    }
}
