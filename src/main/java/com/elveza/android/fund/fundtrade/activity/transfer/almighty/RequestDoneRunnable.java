/*
 * Finishes a fund-info request on the buy activity: it closes the progress indicator first, then
 * passes the stored response to handleFundInfo.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.network.request.StringResponse;

class RequestDoneRunnable implements Runnable {
    RequestDoneRunnable(FundTransferAlmightBuyActivity activity, StringResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        activity.closeProgress();
        activity.handleFundInfo(response);
    }

    final FundTransferAlmightBuyActivity activity;
    final StringResponse response;
}
