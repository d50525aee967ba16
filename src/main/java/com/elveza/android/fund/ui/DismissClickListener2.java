package com.elveza.android.fund.ui;

import android.view.View;

/**
 * Attached to any button that has text but no listener.
 */
class DismissClickListener2 implements View.OnClickListener {
    final FundDialog dialog;

    DismissClickListener2(FundDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
