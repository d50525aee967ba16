/*
 * Confirm button handler for the network error alert. It sends no new request; it calls
 * GoBackStack.goBack on the create activity held by its owning task.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class NetworkErrorRetryListener implements android.content.DialogInterface.OnClickListener {
    final NetworkErrorDialogTask owner;

    NetworkErrorRetryListener(NetworkErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GoBackStack.goBack(owner.activity);
    }
}
