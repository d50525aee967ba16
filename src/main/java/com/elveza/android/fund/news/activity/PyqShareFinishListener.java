package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;

/**
 * Logs the share-return event once the share finishes.
 */
class PyqShareFinishListener implements com.elveza.android.fund.util.OnShareBackListener {

    final PyqShareRunnable runnable;

    PyqShareFinishListener(PyqShareRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onShareBack() {
        LogEventUtil.sendLog(runnable.activity, "news.content.fxfh");
    }
}
