/*
 * Shows the message's String obj in a non-cancelable alert with one confirm button, on the owner
 * fragment's activity. Nothing is shown while that activity is finishing.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class AlertHandler extends Handler {
    final BaseRequestActivity owner;

    AlertHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if (!this.owner.getActivity().isFinishing()) {
            String txt = (String) msg.obj;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
            builder.setMessage(txt)
                    .setCancelable(false)
                    .setPositiveButton("确定", new AlertDismissListener(this));

            // Only one such dialog exists at a time. A message that arrives while errorDialog is
            // still set is dropped until AlertDismissListener clears it.
            if (this.owner.errorDialog == null) {
                this.owner.errorDialog = builder.create();
                this.owner.errorDialog.show();
            }

            super.handleMessage(msg);
        }
    }
}
