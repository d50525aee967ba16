/*
 * Dismisses the FundDialog it was made with when the view it is set on is clicked.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class FundDialogDismissClickListener implements View.OnClickListener {
    final FundDialog dialog;

    FundDialogDismissClickListener(FundDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
