/*
 * Runnable that hides the old home activity's retry layout with GONE, so the layout no longer
 * takes up space.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class HideRetryLayoutRunnable implements Runnable {

    final FundThrowHomeOldActivity activity;

    HideRetryLayoutRunnable(FundThrowHomeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.retryLayout.setVisibility(View.GONE);
    }

}
