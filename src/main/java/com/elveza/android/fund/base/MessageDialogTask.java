/*
 * Runnable that hides the owner's scroll view and shows a one-button dialog with the given
 * message. Cancelling the dialog notifies the owner, which serves as its cancel listener.
 */
package com.elveza.android.fund.base;

import android.app.Dialog;
import android.view.View;

class MessageDialogTask implements Runnable {
    final TradePwdCheckActivity owner;
    final String message;

    MessageDialogTask(TradePwdCheckActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.scrollView.setVisibility(View.GONE);
        Dialog dialog = this.owner.dialogUtil.showSingleButtonDialog(null, this.message, "确定", new MessageDialogOkListener(this));
        dialog.setOnCancelListener(this.owner);
        this.owner.dialogUtil.showDialog(dialog);
    }
}
