/*
 * Turns a message into an error dialog on the add-card screen. The Bundle supplies the message
 * under "content", the title under "title" and the button label under "btnPositiveContent". The
 * dialog is stored in activity.errorDialog and shown.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class AddCardDialogMessageHandler extends Handler {
    final FundAddCardRelevanceBankCardActivity activity;

    AddCardDialogMessageHandler(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Each error message first marks the activity's request as not successful.
        this.activity.requestSuccess = false;
        Bundle data = message.getData();
        String content = data.getString("content");
        String title = data.getString("title");
        String positiveText = data.getString("btnPositiveContent");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // The single positive button is handled by DismissClickListener.
        builder.setMessage(content).setTitle(title).setPositiveButton(positiveText, new DismissClickListener(this));
        this.activity.errorDialog = builder.create();
        this.activity.errorDialog.show();
        // If the first show() did not leave the dialog visible, show() is called once more.
        if (!this.activity.errorDialog.isShowing()) {
            this.activity.errorDialog.show();
        }

        super.handleMessage(message);
    }
}
