/*
 * Handles the button of the over-limit amount alert and deliberately does nothing, so pressing it
 * only closes the dialog.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

class AmountAlertClickListener implements DialogInterface.OnClickListener {
    final AmountTextWatcher amountWatcher;

    AmountAlertClickListener(AmountTextWatcher amountWatcher) {
        this.amountWatcher = amountWatcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
