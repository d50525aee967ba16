/*
 * Starts a sale from the sell-detail screen: with exactly one sellable item it goes straight to
 * goToSell; otherwise it opens a picker dialog whose FundSelectCallback passes the chosen item to
 * goToSell.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.fixedpalm.ui.FixedFundSellDialog;

class FundSelectRunnable implements Runnable {
    final FundFixedFundSellDetailActivity activity;

    FundSelectRunnable(FundFixedFundSellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An empty sellItems list also takes the dialog path, because only a size of exactly 1
        // skips it.
        if (activity.sellItems.size() == 1) {
            activity.goToSell(activity.sellItems.get(0));
        } else {
            activity.sellPickerDialog = new FixedFundSellDialog(activity, activity.sellItems);
            activity.sellPickerDialog.setListener(new FundSelectCallback(this));
            activity.sellPickerDialog.show();
        }
    }
}
