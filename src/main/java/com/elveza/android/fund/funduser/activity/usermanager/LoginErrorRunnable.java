/*
 * Reports a failed login request on the login screen.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import com.elveza.android.fund.util.RequestHistoryLogger;

class LoginErrorRunnable implements Runnable {
    final FundLoginActivity activity;
    final Exception error;

    LoginErrorRunnable(FundLoginActivity fundLoginActivity, Exception e) {
        activity = fundLoginActivity;
        error = e;
    }

    public void run() {
        // Message 2344 goes to the activity handler first, even when the error has no message.
        activity.handler.sendEmptyMessage(2344);
        if (error.getMessage() != null) {
            activity.refreshTradeConfig();
            // A message starting with "timeout" shows a login-timeout prompt; any other non-null
            // message shows a network-failure prompt.
            if (error.getMessage().startsWith("timeout")) {
                activity.showMessageFromServerResult("交易登录超时，请重试。");
            } else {
                activity.showMessageFromServerResult("网络连接失败，请重试。");
            }
        }
        // Runs in every case, including when the message is null.
        RequestHistoryLogger.logException(error.getMessage());
    }
}
