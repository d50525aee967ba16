/*
 * Click handler whose only action is dismissing the ThrowDialogHelper dialog passed to its
 * constructor. It starts no screen and logs nothing.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.fundthrow.ui.ThrowDialogHelper;

class DetailDismissClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;
    final ThrowDialogHelper dialog;

    DetailDismissClickListener(FundThrowDetailProductActivity activity, ThrowDialogHelper dialogHelper) {
        this.activity = activity;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
