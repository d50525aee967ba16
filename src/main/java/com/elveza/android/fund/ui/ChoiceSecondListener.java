/*
 * Forwards a click on the second of two ButtonDialog buttons to listeners[1] with which = 1; it is
 * set only when that entry is non-null.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ChoiceSecondListener implements View.OnClickListener {
    final ButtonDialog dialog;

    ChoiceSecondListener(ButtonDialog fundDialog) {
        dialog = fundDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.listeners[1].onClick(dialog, 1);
    }
}
