/*
 * Fallback for an option whose listener was null: it closes the dialog with dismiss only, skipping
 * cancel and its logging.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

class ThrowDialogDismissListener implements View.OnClickListener {
    final ThrowDetailDialog dialog;

    ThrowDialogDismissListener(ThrowDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
