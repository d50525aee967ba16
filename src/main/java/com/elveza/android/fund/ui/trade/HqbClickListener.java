/*
 * Handles a tap on the dialog's HQB section: dismisses the dialog, then opens the password page
 * with target 1.
 */
package com.elveza.android.fund.ui.trade;

import android.view.View;

class HqbClickListener implements View.OnClickListener {
    final WithdrawalsDialog dialog;

    HqbClickListener(WithdrawalsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.openPasswordPage(1);
    }

}
