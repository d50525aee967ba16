/*
 * On the UI thread, builds the activity's fragments, refreshes the pager adapter, registers the
 * activity for page changes and jumps to item 1 without animation.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

class PageSetupRunnable implements Runnable {
  final DelayedGuideTask task;

  PageSetupRunnable(DelayedGuideTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.activity.initFragments();
    task.activity.viewPager.getAdapter().notifyDataSetChanged();
    // The listener is set before setCurrentItem, so the activity hears about this jump.
    task.activity.viewPager.setOnPageChangeListener(task.activity);
    task.activity.viewPager.setCurrentItem(1, false);
    // Title bars are finished here only when there is no guide stub and chart_guide is not yet
    // saved; otherwise they are left as they are.
    if (task.activity.guideStub == null && !task.activity.preferences.getBoolean("chart_guide", false)) {
      if (task.activity.currentFragment != null) {
        task.activity.currentFragment.notifyTitleBarFinish();
      }
      if (task.activity.prevFragment != null) {
        task.activity.prevFragment.notifyTitleBarFinish();
      }
      if (task.activity.nextFragment != null) {
        task.activity.nextFragment.notifyTitleBarFinish();
      }
    }
  }
}
