/*
 * Turns a failure message into a modal alert: clears requestSuccess, shows msg.obj as the text of
 * a non-cancelable dialog with one closing button, then defers to Handler's default handling.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class ErrorDialogHandler extends Handler {
    final FundFixedFundSellPreviewActivity activity;

    ErrorDialogHandler(FundFixedFundSellPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 设置标志：交易失败
        activity.requestSuccess = false;

        // msg.obj must be a String or null; any other type throws ClassCastException here, outside
        // the try.
        String errorMessage = (String) msg.obj;
        // Building or showing the dialog can fail, for example once the activity window is gone;
        // the exception is only printed, and requestSuccess stays false either way.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(errorMessage).setCancelable(false)
                    .setPositiveButton("关闭", new DialogCloseListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.handleMessage(msg);
    }
}
