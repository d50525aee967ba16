package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class DialogCancelListenerD implements DialogInterface.OnClickListener {
    final LoginPromptHandler activity;

    DialogCancelListenerD(LoginPromptHandler arg1) {
        this.activity = arg1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only cancels the dialog; the held handler is not used.
        dialog.cancel();
    }
}
