package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

/**
 * Hides the retry layout when run.
 */
class HideListViewRunnable implements Runnable {

    final FundThrowHomeOldActivity activity;

    HideListViewRunnable(FundThrowHomeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.retryLayout.setVisibility(View.GONE);
    }

}
