/*
 * Handles the dialog's cancel button: logs the click event, then cancels the dialog, which runs
 * any cancel listener and dismisses it, so the dismiss call that follows finds it already closed.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class ThrowDialogCancelListener implements View.OnClickListener {
    final ThrowDetailDialog dialog;

    ThrowDialogCancelListener(ThrowDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(dialog.context, "jjdt.jmanage.cancel");
        dialog.cancel();
        dialog.dismiss();
    }
}
