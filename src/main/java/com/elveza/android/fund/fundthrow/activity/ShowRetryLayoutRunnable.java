/*
 * Runnable that makes the old home activity's retry layout visible, the counterpart of
 * HideRetryLayoutRunnable, which hides it with GONE.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class ShowRetryLayoutRunnable implements Runnable {

    final FundThrowHomeOldActivity activity;

    ShowRetryLayoutRunnable(FundThrowHomeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.retryLayout.setVisibility(View.VISIBLE);
    }

}
