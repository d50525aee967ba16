/*
 * Retry button of WrongPasswordTask's dialog. It only dismisses the dialog, leaving the password
 * screen open for another attempt.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class RetryCancelClickListener implements DialogInterface.OnClickListener {
    final WrongPasswordTask parent;

    RetryCancelClickListener(WrongPasswordTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.owner.dialogUtil.dismissDialog();
    }
}
