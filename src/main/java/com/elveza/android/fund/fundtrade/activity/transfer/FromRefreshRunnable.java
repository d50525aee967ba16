/*
 * Runnable that only ends the pull-to-refresh animation on FundTransferFromActivity's refresh
 * layout, leaving list data and visibility as they are.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

class FromRefreshRunnable implements Runnable {
    final FundTransferFromActivity activity;

    FromRefreshRunnable(FundTransferFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.refreshComplete();
    }
}
