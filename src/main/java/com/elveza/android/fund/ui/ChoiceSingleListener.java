package com.elveza.android.fund.ui;

import android.view.View;

/**
 * Single-button click; calls listeners[0] with which = 0.
 */
class ChoiceSingleListener implements View.OnClickListener {
    final ButtonDialog dialog;

    ChoiceSingleListener(ButtonDialog fundDialog) {
        dialog = fundDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.listeners[0].onClick(dialog, 0);
    }
}
