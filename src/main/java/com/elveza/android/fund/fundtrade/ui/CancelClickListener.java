/*
 * Closes the owning SellCardDialog's dialog when its cancel view is tapped, and does nothing if
 * that dialog is already hidden.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SellCardDialog owner;

    CancelClickListener(SellCardDialog sellCardDialog) {
        owner = sellCardDialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }
}
