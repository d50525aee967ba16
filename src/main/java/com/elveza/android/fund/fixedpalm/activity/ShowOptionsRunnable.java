package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.fixedpalm.ui.FixedFundSellDialog;

class ShowOptionsRunnable implements Runnable {
    final FundFixedFundSellAndAppointActivity activity;

    ShowOptionsRunnable(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // a single option is used directly, several are offered in a dialog
        if (activity.sellList.size() == 1) {
            activity.showSellResult((AppointInfo) activity.sellList.get(0));
        } else {
            activity.sellDialog = new FixedFundSellDialog(activity, activity.sellList);
            activity.sellDialog.setListener(new SellDialogItemListener(this));
            activity.sellDialog.show();
        }
    }
}
