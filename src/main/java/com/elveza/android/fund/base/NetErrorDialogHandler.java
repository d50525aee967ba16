/*
 * Shows the network-error text carried in msg.obj as a non-cancelable alert on the owning screen,
 * kept in the owner's progressDialog field so only one is up at a time.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class NetErrorDialogHandler extends Handler {
    final BaseNetActivity owner;

    NetErrorDialogHandler(BaseNetActivity baseNetActivity) {
        owner = baseNetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.isFinishing()) {
            return;
        }
        owner.canShowDialog = false;

        String message = (String) msg.obj;

        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定",
                        new NetErrorDialogClickListener(this));
        try {
            // An error that arrives while one is already shown is dropped; the OK button clears
            // the field again.
            if (owner.progressDialog == null) {
                owner.progressDialog = builder.create();
                owner.progressDialog.show();
            }
        } catch (Exception e) {
        }

        super.handleMessage(msg);
    }
}
