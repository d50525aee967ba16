/*
 * Takes a cycle code, either from the cycle wheel or from CycleDatePickerDialog.show(). It logs
 * the choice and resets the day wheel's formatter and range, so every show also sends a log event.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.ui.ValueSelectedListener;

class DatePickerValueListener implements ValueSelectedListener {
    final CycleDatePickerDialog dialog;

    DatePickerValueListener(CycleDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueSelected(int code) {
        switch (code) {
            case 1: // 每月
                LogEventUtil.sendLog(dialog.activity, "jjdt.date.m");
                break;
            case 2: // 两周
                LogEventUtil.sendLog(dialog.activity, "jjdt.date.2w");
                break;
            case 3: // 每周
                LogEventUtil.sendLog(dialog.activity, "jjdt.date.w");
                break;
            case 4: // 每日
                LogEventUtil.sendLog(dialog.activity, "jjdt.date.d");
                break;
        }
        // Each cycle gets its own day range. Code 4 allows only 1, and code 1 allows 1 to 30.
        // Codes 2 and 3, or any other code, allow 1 to 5 with the week formatter. For example,
        // switching from 1 to 3 narrows the range from 1..30 to 1..5.
        if (code == 4) {
            dialog.datePicker.setFormatter(dialog.activity.dailyFormatter);
            dialog.datePicker.setRange(1, 1);
        } else if (code == 1) {
            dialog.datePicker.setFormatter(dialog.activity.monthDayFormatter);
            dialog.datePicker.setRange(1, 30);
        } else {
            dialog.datePicker.setFormatter(dialog.activity.weekFormatter);
            dialog.datePicker.setRange(1, 5);
        }
    }
}
