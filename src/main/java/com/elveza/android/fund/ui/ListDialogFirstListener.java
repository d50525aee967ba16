/*
 * Forwards a click on ListDialog's first action button to listeners[0] with which = 0; it is set
 * only when that entry is non-null.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ListDialogFirstListener implements View.OnClickListener {
    final ListDialog dialog;

    ListDialogFirstListener(ListDialog listDialog) {
        dialog = listDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.listeners[0].onClick(dialog, 0);
    }
}
