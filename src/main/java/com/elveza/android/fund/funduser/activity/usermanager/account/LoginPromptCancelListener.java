/*
 * Dialog button listener whose click only cancels the dialog, which also runs that dialog's cancel
 * listener if one is set.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class LoginPromptCancelListener implements DialogInterface.OnClickListener {
    final LoginPromptHandler handler;

    LoginPromptCancelListener(LoginPromptHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
