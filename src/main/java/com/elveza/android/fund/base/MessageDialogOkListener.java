/*
 * OK button of MessageDialogTask's dialog. It only closes the dialog through the owner's
 * dialogUtil.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class MessageDialogOkListener implements DialogInterface.OnClickListener {
    final MessageDialogTask parent;

    MessageDialogOkListener(MessageDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.owner.dialogUtil.dismissDialog();
    }
}
