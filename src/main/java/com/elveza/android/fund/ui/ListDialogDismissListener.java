/*
 * Only dismisses the ListDialog; used for either action button whose listener entry is null.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ListDialogDismissListener implements View.OnClickListener {
    final ListDialog dialog;

    ListDialogDismissListener(ListDialog listDialog) {
        dialog = listDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
