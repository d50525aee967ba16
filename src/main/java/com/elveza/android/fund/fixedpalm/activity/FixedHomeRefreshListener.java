/*
 * Pull-to-refresh callback for the home screen: it queues message 989 on the activity's handler,
 * then calls onDownloadComplete directly, so on a shared looper thread onDownloadComplete runs
 * before the message is handled.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.ui.OnRefreshListener;

class FixedHomeRefreshListener implements OnRefreshListener {
    final FundFixedHomeActivity activity;

    FixedHomeRefreshListener(FundFixedHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.sendEmptyMessage(989);
        activity.onDownloadComplete();
    }
}
