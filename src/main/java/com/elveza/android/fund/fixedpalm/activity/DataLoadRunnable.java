/*
 * Deferred task that hands two prepared lists to the home activity's content list when it runs.
 */
package com.elveza.android.fund.fixedpalm.activity;

import java.util.ArrayList;

class DataLoadRunnable implements Runnable {
    final FundFixedHomeActivity activity;
    final ArrayList items;
    final ArrayList extras;

    DataLoadRunnable(FundFixedHomeActivity activity, ArrayList items,
                     ArrayList extras) {
        this.activity = activity;
        // Only the references are stored, so changes the creator makes to either list before run()
        // are seen.
        this.items = items;
        this.extras = extras;
    }

    @Override
    public void run() {
        activity.contentList.updateFundList(items, extras);
    }
}
