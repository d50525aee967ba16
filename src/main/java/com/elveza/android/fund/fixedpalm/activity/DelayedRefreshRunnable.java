/*
 * When run, switches the home activity's content list into its loading display; it fetches no data
 * itself.
 */
package com.elveza.android.fund.fixedpalm.activity;

class DelayedRefreshRunnable implements Runnable {
    final FundFixedHomeActivity activity;

    DelayedRefreshRunnable(FundFixedHomeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.contentList.showLoading();
    }
}
