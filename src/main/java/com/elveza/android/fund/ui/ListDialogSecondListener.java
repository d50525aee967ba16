/*
 * Forwards a click on ListDialog's second action button to listeners[1], passing which = 0; it is
 * set only when that entry is non-null.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ListDialogSecondListener implements View.OnClickListener {
    final ListDialog dialog;

    ListDialogSecondListener(ListDialog listDialog) {
        dialog = listDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.listeners[1].onClick(dialog, 0);
    }
}
