/*
 * Hides the pull-to-refresh spinner. The center posts this task to the UI thread when a page
 * request fails.
 */
package com.elveza.android.pm.activity;

/**
 * 在刷新请求失败时关闭 FundSwipeRefreshLayout 的刷新状态的一个 Runnable。
 */
class StopRefreshTask implements Runnable {

    final FundNotificationCenter center;

    StopRefreshTask(FundNotificationCenter center) {
        this.center = center;
    }

    @Override
    public void run() {
        center.refreshLayout.setRefreshing(false);
    }
}
