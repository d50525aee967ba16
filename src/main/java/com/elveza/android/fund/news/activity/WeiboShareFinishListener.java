package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;

/**
 * Logs the share-return event once the share finishes.
 */
class WeiboShareFinishListener implements com.elveza.android.fund.util.OnShareBackListener {

    final WeiboShareRunnable runnable;

    WeiboShareFinishListener(WeiboShareRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onShareBack() {
        LogEventUtil.sendLog(runnable.activity, "news.content.fxfh");
    }
}
