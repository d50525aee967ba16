/*
 * Share-finished callback for WeixinShareRunnable; it reaches the activity through that runnable
 * and logs news.content.fxfh when a share completes.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;

class WeixinShareFinishListener implements com.elveza.android.fund.util.ShareFinishListener {

    final WeixinShareRunnable runnable;

    WeixinShareFinishListener(WeixinShareRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFinished() {
        LogEventUtil.sendLog(runnable.activity, "news.content.fxfh");
    }
}
