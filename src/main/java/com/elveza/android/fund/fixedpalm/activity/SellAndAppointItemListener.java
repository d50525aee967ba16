/*
 * Forwards a sell-list selection to the activity held by the ShowOptionsRunnable, calling sellFund
 * with the sellItems entry at the chosen position.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.fixedpalm.ui.FixedFundSellSelectListener;

class SellAndAppointItemListener implements FixedFundSellSelectListener {
    final ShowOptionsRunnable activity;

    SellAndAppointItemListener(ShowOptionsRunnable runnable) {
        this.activity = runnable;
    }

    @Override
    public void onItemSelected(int position, AppointInfo info) {
        this.activity.activity.sellFund(this.activity.activity.sellItems.get(position));
    }
}
