/*
 * Forwards a first-button click to the builder's firstButtonListener, passing the dialog and index
 * 0.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
    final FundDialog dialog;

    FirstButtonClickListener(FundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.builder.firstButtonListener.onClick(dialog, 0);
    }
}
