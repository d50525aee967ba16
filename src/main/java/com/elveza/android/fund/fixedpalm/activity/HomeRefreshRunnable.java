/*
 * When run, puts the home activity's content list into its loading state; since it touches views,
 * it has to run on the UI thread.
 */
package com.elveza.android.fund.fixedpalm.activity;

class HomeRefreshRunnable implements Runnable {
    final FundFixedHomeActivity activity;

    HomeRefreshRunnable(FundFixedHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentList.showLoading();
    }
}
