/*
 * Decides from the activity's current sellItems whether to sell at once or ask the user to choose.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.fixedpalm.ui.FixedFundSellDialog;

class ShowOptionsRunnable implements Runnable {
    final FundFixedFundSellAndAppointActivity activity;

    ShowOptionsRunnable(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // a single option is used directly, several are offered in a dialog
        if (activity.sellItems.size() == 1) {
            activity.sellFund(activity.sellItems.get(0));
        } else {
            // Any size other than one lands here, including an empty sellItems. The dialog
            // replaces any earlier sellPickerDialog reference, and its choices go to a
            // SellAndAppointItemListener built from this runnable.
            activity.sellPickerDialog = new FixedFundSellDialog(activity, activity.sellItems);
            activity.sellPickerDialog.setListener(new SellAndAppointItemListener(this));
            activity.sellPickerDialog.show();
        }
    }
}
