/*
 * Runs on the UI thread after a request failure and picks a toast from the network state. When
 * offline it shows the no-connection text; otherwise it shows the weak-network text, but only if
 * the exception has a message.
 */
package com.elveza.android.fund.base;

import com.elveza.android.fund.util.AppUtils;

class ExceptionNotifier implements Runnable {
    final Exception exception;

    final FundBaseActivity activity;

    ExceptionNotifier(FundBaseActivity activity, Exception exception) {
        this.activity = activity;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.dialogUtil.postToast("无网络连接，请确认后重试。");
        } else {
            // An exception with a null message while online produces no toast at all.
            if (exception.getMessage() != null) {
                activity.dialogUtil.postToast("网络不给力，请稍后重试");
            }

        }
    }

}
