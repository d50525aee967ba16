/*
 * Posts PageSetupRunnable to the activity's UI thread, so this task may run on any thread.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

class DelayedGuideTask implements Runnable {
  final FundDetailActivity activity;

  DelayedGuideTask(FundDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new PageSetupRunnable(this));
  }
}
