/*
 * Shows msg.obj as a non-cancelable alert with one confirm button, but only while no message
 * dialog is held. Messages that arrive while one is held are dropped, not queued. Nothing is shown
 * for a finishing activity.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

class MessageDialogHandler extends Handler {

    final FundBaseActivity owner;

    MessageDialogHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.isFinishing()) {
            return;
        }
        String showErrorMessage = (String) msg.obj;
        {
            Context context = owner;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(showErrorMessage).setCancelable(false)
                    .setPositiveButton("确定", new MessageDialogClickListener(this));
            if (owner.messageDialog == null) {
                owner.messageDialog = builder.create();
                owner.messageDialog.show();
            }
            super.handleMessage(msg);
        }
    }

}
