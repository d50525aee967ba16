/*
 * Handles the button of the error dialog by sending the user back one screen through GoBackStack,
 * from the activity that ShowErrorDialogTask holds.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final ShowErrorDialogTask task;

    ErrorDialogClickListener(ShowErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GoBackStack.goBack(task.activity);
    }
}
