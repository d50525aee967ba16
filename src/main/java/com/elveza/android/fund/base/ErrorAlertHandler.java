/*
 * Shows the message's String obj in a non-cancelable one-button alert on the owner's activity,
 * unless that activity is finishing. Unlike AlertHandler, it replaces owner.alertDialog on every
 * message and also sets owner.showDialogs to false.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class ErrorAlertHandler extends Handler {
    final BaseRequestActivity owner;

    ErrorAlertHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if (!this.owner.getActivity().isFinishing()) {
            this.owner.showDialogs = false;

            String txt = (String) msg.obj;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
            builder.setMessage(txt)
                    .setCancelable(false)
                    .setPositiveButton("确定",new ErrorAlertDismissListener(this));

            this.owner.alertDialog = builder.create();
            this.owner.alertDialog.show();
            super.handleMessage(msg);
        }
    }
}
