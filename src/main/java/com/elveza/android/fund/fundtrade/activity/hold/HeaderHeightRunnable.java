/*
 * When run, reports the header fragment's root view height to its detail callback, reading the
 * height at run time and doing nothing if no callback is set.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

class HeaderHeightRunnable implements Runnable {

    final FundHoldHeaderFragment fragment;

    HeaderHeightRunnable(FundHoldHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.detailCallback != null) {
            fragment.detailCallback.setHeaderHeight(fragment.rootView.getHeight());
        }
    }

}
