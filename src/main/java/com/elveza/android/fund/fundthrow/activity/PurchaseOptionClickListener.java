/*
 * Handles choices from three dialogs on the purchase screen: the charge cycle, the day of the
 * month and the day of the week. The dialog is told apart by comparing references with the
 * activity's fields. Each choice updates payType, the chosen indexes and the labels, then asks for
 * a new pay date with a 1-based day. cacheMap keeps the last day index for each payType as
 * strings, so switching cycles brings back the earlier day. Any change of selection hides the
 * current pay date row and restores the bottom background that NextDebitDateDisplayTask had
 * replaced.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;
import android.view.View;

import com.elveza.android.fund.fundthrow.FundThrowDrawables;

class PurchaseOptionClickListener implements DialogInterface.OnClickListener {
    final FundThrowPurchaseActivity activity;

    PurchaseOptionClickListener(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog == activity.cycleDialog) {
            // The test runs before selectedMonthIndex is overwritten. Choosing the same cycle
            // again leaves the pay date row shown.
            if (which != activity.selectedMonthIndex) {
                activity.currentPayDateLayout.setVisibility(View.GONE);
                activity.dateLayout.setBackgroundResource(FundThrowDrawables.fixed_home_item_down_bg_selector);
            }

            activity.selectedMonthIndex = which;
            // A cycle that has no cached day starts at index 0.
            int selectedDayIndex = 0;

            // Choice 0 sets payType 3 and labels the day from monthDays. Choices 1 and 2 set
            // payType 1 and 2 and label it from weekDays.
            if (which == 0) {
                activity.payType = 3;
                if (activity.cacheMap.containsKey(String.valueOf(activity.payType))) {
                    // For example, if choice 1 finds "4" cached under "1", the label is
                    // weekDays[4] and the pay date request sends "1" and "5".
                    selectedDayIndex = Integer.parseInt(activity.cacheMap.get(String.valueOf(activity.payType)));
                }
                activity.daySelectText.setText(activity.monthDays[selectedDayIndex]);
            } else if (which == 1) {
                activity.payType = 1;
                if (activity.cacheMap.containsKey(String.valueOf(activity.payType))) {
                    selectedDayIndex = Integer.parseInt(activity.cacheMap.get(String.valueOf(activity.payType)));
                }
                activity.daySelectText.setText(activity.weekDays[selectedDayIndex]);
            } else {
                activity.payType = 2;
                if (activity.cacheMap.containsKey(String.valueOf(activity.payType))) {
                    selectedDayIndex = Integer.parseInt(activity.cacheMap.get(String.valueOf(activity.payType)));
                }
                activity.daySelectText.setText(activity.weekDays[selectedDayIndex]);
            }

            activity.selectedDayIndex = selectedDayIndex;
            activity.requestPayDate(true, String.valueOf(activity.payType), String.valueOf(selectedDayIndex + 1));
            activity.monthSelectText.setText(activity.chargeCycles[which]);
        } else if (dialog == activity.monthDayDialog) {
            // The day is cached under the current payType, so it is brought back when this cycle
            // is chosen again.
            activity.cacheMap.put(String.valueOf(activity.payType), String.valueOf(which));

            if (activity.selectedDayIndex != which) {
                activity.currentPayDateLayout.setVisibility(View.GONE);
                activity.dateLayout.setBackgroundResource(FundThrowDrawables.fixed_home_item_down_bg_selector);
            }

            activity.selectedDayIndex = which;
            activity.requestPayDate(true, String.valueOf(activity.payType), String.valueOf(which + 1));
            // This branch always labels the day from monthDays, and the weekDayDialog branch uses
            // weekDays.
            activity.daySelectText.setText(activity.monthDays[which]);
        } else if (dialog == activity.weekDayDialog) {
            // The day is cached under the current payType, as in the month-day branch.
            activity.cacheMap.put(String.valueOf(activity.payType), String.valueOf(which));

            if (activity.selectedDayIndex != which) {
                activity.currentPayDateLayout.setVisibility(View.GONE);
                activity.dateLayout.setBackgroundResource(FundThrowDrawables.fixed_home_item_down_bg_selector);
            }

            activity.selectedDayIndex = which;
            activity.requestPayDate(true, String.valueOf(activity.payType), String.valueOf(which + 1));
            activity.daySelectText.setText(activity.weekDays[which]);
        }
    }
}
