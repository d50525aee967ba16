/*
 * Runnable that closes the purchase screen's progress indicator when run, and holds the activity
 * reference until then.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.widget.Toast;

class CloseProgressRunnable implements Runnable {
    final FundIndexPurchaseActivity activity;

    CloseProgressRunnable(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.closeProgress();
        Toast.makeText(activity, "", Toast.LENGTH_SHORT);
    }
}
