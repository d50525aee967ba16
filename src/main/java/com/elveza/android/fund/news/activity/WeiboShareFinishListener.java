/*
 * Share-finished callback for WeiboShareRunnable; it reaches the activity through that runnable
 * and logs news.content.fxfh when a share completes.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;

class WeiboShareFinishListener implements com.elveza.android.fund.util.ShareFinishListener {

    final WeiboShareRunnable runnable;

    WeiboShareFinishListener(WeiboShareRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFinished() {
        LogEventUtil.sendLog(runnable.activity, "news.content.fxfh");
    }
}
