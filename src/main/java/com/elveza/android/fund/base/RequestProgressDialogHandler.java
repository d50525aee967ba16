/*
 * Drives the owner's progress dialog by message code: 0 dismisses it, 1 updates its text and 2
 * opens it, with msg.obj as the text.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

class RequestProgressDialogHandler extends Handler {
    final BaseRequestActivity owner;

    RequestProgressDialogHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Nulls the field so a cancelled dialog is not reused.
            if ((this.owner.progressDialog != null) && (this.owner.progressDialog.isShowing())) {
                this.owner.progressDialog.cancel();
                this.owner.progressDialog = null;
            }
        } else if (msg.what == 1) {
            if ((this.owner.progressDialog != null) && (this.owner.progressDialog.isShowing()))
                this.owner.progressDialog.setMessage((String) msg.obj);
            else
                this.owner.sendProgressMessage((String) msg.obj);
        } else if (msg.what == 2) {
            this.owner.showProgressDialog((String) msg.obj);
        }
    }
}
