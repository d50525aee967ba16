package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.fixedpalm.ui.FixedFundSellSelectListener;

/**
 * Listener for the sell picker dialog shown by FundSelectRunnable.
 */
class FundSelectCallback implements FixedFundSellSelectListener {

    final FundSelectRunnable owner;

    FundSelectCallback(FundSelectRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index, AppointInfo item) {
        // The item passed in is the entry the user picked, so it is the one sold.
        owner.activity.goToSell(item);
    }
}
