/*
 * Runnable that replaces the contents of FundTransferToActivity's destination list with a new
 * batch and notifies the adapter. Clearing in place keeps the list instance the activity owns.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import java.util.ArrayList;

class ToUpdateListRunnable implements Runnable {
    final FundTransferToActivity activity;
    final ArrayList items;

    ToUpdateListRunnable(FundTransferToActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        this.activity.destinations.clear();
        this.activity.destinations.addAll(this.items);
        this.activity.adapter.notifyDataSetChanged();
    }
}
