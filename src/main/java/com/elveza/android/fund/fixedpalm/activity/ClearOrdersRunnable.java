/*
 * Empties the appointment list of the sell-and-appoint page: it clears appointPlans, refreshes the
 * adapter, then swaps pullableList for the no-fund layout.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

class ClearOrdersRunnable implements Runnable {
    final FundFixedFundSellAndAppointActivity activity;

    ClearOrdersRunnable(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.appointPlans.clear();
        // The notify must follow the clear so the adapter stops drawing rows that were removed.
        activity.adapter.notifyDataSetChanged();
        activity.pullableList.setVisibility(View.GONE);
        activity.noFundLayout.setVisibility(View.VISIBLE);
    }
}
