/*
 * Handles ListDialog's cancel button: cancel() runs any cancel listener registered on the dialog,
 * then dismiss() closes it.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ListDialogCancelListener implements View.OnClickListener {
    final ListDialog dialog;

    ListDialogCancelListener(ListDialog listDialog) {
        dialog = listDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.cancel();
        dialog.dismiss();
    }
}
