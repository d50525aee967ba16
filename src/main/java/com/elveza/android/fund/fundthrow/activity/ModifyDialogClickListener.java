/*
 * One click listener serves the modify activity's cycle, day and week-day dialogs. It tells them
 * apart by comparing the dialog with the activity's fields by identity, then writes the chosen
 * item back into the activity's fields and labels and asks for a new next debit date.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

class ModifyDialogClickListener implements DialogInterface.OnClickListener {
    final FundThrowModifyActivity activity;

    ModifyDialogClickListener(FundThrowModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Identity comparison only works if these fields hold the exact dialog instances that were
        // shown; a dialog matching none of the three is ignored.
        if (dialog == activity.cycleDialog) {
            activity.periodIndex = which;
            activity.chargePeriod = activity.months[which];
            activity.buyMonthSelectTxt.setText(activity.months[which]);
            // Choosing a cycle also resets the charge date from getSelectedDay and updates its
            // label, but does not call saveDayChoice.
            activity.chargeDate = activity.getSelectedDay();
            activity.buyDaySelectTxt.setText(activity.chargeDate);
            // Each branch requests the next debit date only after the fields and labels are
            // updated, so the period and day codes see the new choice.
            activity.requestNextDebitDate(activity.getPeriodCode(), activity.getDayCode());
        } else if (dialog == activity.dayDialog) {
            activity.chargeDate = activity.days[which];
            activity.buyDaySelectTxt.setText(activity.chargeDate);
            activity.requestNextDebitDate(activity.getPeriodCode(), activity.getDayCode());
            // saveDayChoice runs only in the day and week-day branches, after the debit date
            // request is sent.
            activity.saveDayChoice();
        } else if (dialog == activity.weekDayDialog) {
            activity.chargeDate = activity.weekDays[which];
            activity.buyDaySelectTxt.setText(activity.chargeDate);
            activity.requestNextDebitDate(activity.getPeriodCode(), activity.getDayCode());
            activity.saveDayChoice();
        }
    }
}
