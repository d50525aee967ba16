/*
 * Closes the withdrawal dialog when its cancel button is tapped, with no other effect.
 */
package com.elveza.android.fund.ui.trade;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final WithdrawalsDialog dialog;

    CancelClickListener(WithdrawalsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
