/*
 * Closes the safety-tip dialog that ViewClickListener opens, reaching the activity's dialogUtil
 * through that parent listener.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ViewClickListener parent;

    DismissDialogListener(ViewClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.parent.dialogUtil.dismissDialog();
    }
}
