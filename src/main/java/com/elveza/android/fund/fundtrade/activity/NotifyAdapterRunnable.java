/*
 * Posted by showOptions with a 50 ms delay to redraw the option list once after its first open.
 */
package com.elveza.android.fund.fundtrade.activity;

class NotifyAdapterRunnable implements Runnable {

    final FundProductListFragment fragment;

    NotifyAdapterRunnable(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.optionAdapter.notifyDataSetChanged();
    }
}
