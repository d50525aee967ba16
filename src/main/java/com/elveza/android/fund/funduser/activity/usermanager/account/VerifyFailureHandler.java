/*
 * Shows a verify-failure alert that cannot be cancelled when a message arrives. It marks the
 * request as failed, uses msg.obj as the message text, and offers close and retry buttons. Those
 * buttons are wired to listeners that reach the activity through this handler.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 验证卡失败handler
 */
class VerifyFailureHandler extends Handler {
    final FundAddCardRelevanceBankCardActivity activity;

    VerifyFailureHandler(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.requestSuccess = false;
        // msg.obj must be a String; any other type throws ClassCastException here.
        final String content = (String) msg.obj;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(content).setTitle("验卡失败").setCancelable(false)
                .setPositiveButton("关闭", new VerifyCloseClickListener(this))
                .setNegativeButton("重试", new VerifyRetryClickListener(this));
        activity.errorDialog = alertDialog.create();
        activity.errorDialog.show();
        if (!activity.errorDialog.isShowing()) {
            activity.errorDialog.show();
        }

        super.handleMessage(msg);
    }
}
