/*
 * Click handler that only dismisses its ButtonDialog; ButtonDialog gives it to any button whose
 * listener is null.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class ChoiceDismissListener implements View.OnClickListener {
    final ButtonDialog dialog;

    ChoiceDismissListener(ButtonDialog fundDialog) {
        dialog = fundDialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
