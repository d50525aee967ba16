/*
 * Done label handler that copies the two wheel values into the activity and always dismisses the
 * dialog.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class DatePickerDoneListener implements android.view.View.OnClickListener {
    final CycleDatePickerDialog dialog;

    DatePickerDoneListener(CycleDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LogEventUtil.sendLog(dialog.activity, "jjdt.date.done");
        int cycleType = dialog.cyclePicker.getValue();
        int cycleDay = dialog.datePicker.getValue();
        // Only a changed cycle or day rewrites the period text and calls requestNextDate(true,
        // true). Pressing done with the same values only closes the dialog.
        if (dialog.activity.periodType != cycleType || dialog.activity.periodDay != cycleDay) {
            dialog.activity.periodType = cycleType;
            dialog.activity.periodDay = cycleDay;
            dialog.activity.chooseDateText.setText(dialog.activity.buildPeriodText());
            dialog.activity.requestNextDate(true, true);
        }
        dialog.dismiss();
    }
}
