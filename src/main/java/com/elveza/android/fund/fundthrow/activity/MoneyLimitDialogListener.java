/*
 * Button listener for MoneyInputWatcher's over-limit dialog; onClick is empty, so pressing the
 * button only dismisses the dialog.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

class MoneyLimitDialogListener implements DialogInterface.OnClickListener {
    final MoneyInputWatcher watcher;

    MoneyLimitDialogListener(MoneyInputWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
