/*
 * Forwards any click on the view it is attached to into SelectedFundFragment.openAddFund, ignoring
 * which view was clicked.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final SelectedFundFragment owner;

    PrimaryClickListener(SelectedFundFragment selectedFundFragment) {
        this.owner = selectedFundFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.openAddFund();
    }
}
