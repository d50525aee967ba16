/*
 * Builds and shows a non-cancelable alert with one confirm button from the text in msg.obj, marks
 * the activity's request as failed, and stores the dialog in errorDialog. Each message builds a
 * new dialog and replaces the stored reference.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

class ErrorDialogHandler extends Handler {

    final FundBaseActivity owner;

    ErrorDialogHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // For a finishing activity nothing is shown, and requestSuccess is left unchanged.
        if (owner.isFinishing()) {
            return;
        }
        owner.requestSuccess = false;
        String showErrorMessage = (String) msg.obj;
        {
            Context context = owner;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(showErrorMessage).setCancelable(false)
                    .setPositiveButton("确定", new ErrorDialogClickListener(this));
            owner.errorDialog = builder.create();
            owner.errorDialog.show();
            super.handleMessage(msg);
        }
    }

}
