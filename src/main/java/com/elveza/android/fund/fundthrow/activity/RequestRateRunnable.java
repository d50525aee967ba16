/*
 * Runnable that calls requestRate on the modify activity it was built with.
 */
package com.elveza.android.fund.fundthrow.activity;

class RequestRateRunnable implements Runnable {
    final FundThrowModifyActivity activity;

    RequestRateRunnable(FundThrowModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestRate();
    }
}
