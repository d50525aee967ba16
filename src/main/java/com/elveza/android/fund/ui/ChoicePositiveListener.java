package com.elveza.android.fund.ui;

import android.view.View;

/**
 * Forwards a click of the first of two buttons, or of the single button, to listeners[0] with
 * which = 0.
 */
class ChoicePositiveListener implements View.OnClickListener {
    final ButtonDialog dialog;

    ChoicePositiveListener(ButtonDialog fundDialog) {
        dialog = fundDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.listeners[0].onClick(dialog, 0);
    }
}
