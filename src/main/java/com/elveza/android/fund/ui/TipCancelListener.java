package com.elveza.android.fund.ui;

import android.view.View;

/**
 * Cancels, so any cancel listener on the dialog runs, then dismisses.
 */
class TipCancelListener implements View.OnClickListener {
    final ListDialog dialog;

    TipCancelListener(ListDialog listDialog) {
        dialog = listDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.cancel();
        dialog.dismiss();
    }
}
