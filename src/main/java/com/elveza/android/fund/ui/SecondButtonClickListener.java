/*
 * Forwards a second-button click to the builder's secondButtonListener, passing the dialog and
 * index 1.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
    final FundDialog dialog;

    SecondButtonClickListener(FundDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.builder.secondButtonListener.onClick(dialog, 1);
    }
}
