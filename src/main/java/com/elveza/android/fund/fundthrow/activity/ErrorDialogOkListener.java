/*
 * Button handler for the alert built by ErrorDialogTask. Pressing it calls GoBackStack.goBack on
 * the create activity held by that task.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ErrorDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final ErrorDialogTask owner;

    ErrorDialogOkListener(ErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GoBackStack.goBack(owner.activity);
    }
}
