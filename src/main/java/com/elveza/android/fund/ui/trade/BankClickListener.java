/*
 * Handles a tap on the dialog's bank section: dismisses the dialog, then opens the password page
 * with target 0.
 */
package com.elveza.android.fund.ui.trade;

import android.view.View;

class BankClickListener implements View.OnClickListener {
    final WithdrawalsDialog dialog;

    BankClickListener(WithdrawalsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.openPasswordPage(0);
    }

}
