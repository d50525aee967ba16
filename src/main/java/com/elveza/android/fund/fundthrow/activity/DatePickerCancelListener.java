/*
 * Cancel label handler for the cycle date dialog. It logs the cancel event and dismisses the
 * dialog, leaving the activity's periodType and periodDay unchanged.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class DatePickerCancelListener implements android.view.View.OnClickListener {
    final CycleDatePickerDialog dialog;

    DatePickerCancelListener(CycleDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LogEventUtil.sendLog(dialog.activity, "jjdt.date.cancel");
        dialog.dismiss();
    }
}
