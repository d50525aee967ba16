/*
 * Dialog with two number wheels for picking a deduction cycle and a day within it. show() loads
 * both wheels from the activity's periodType and periodDay. DatePickerValueListener reshapes the
 * day wheel when the cycle changes. The done listener writes the choice back to the activity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.FundNumberPicker;

class CycleDatePickerDialog extends Dialog {
    FundNumberPicker cyclePicker;
    FundNumberPicker datePicker;
    final FundThrowCreateActivity activity;
    private boolean firstShow = true;
    private final DatePickerValueListener valueListener = new DatePickerValueListener(this);

    CycleDatePickerDialog(FundThrowCreateActivity activity, Context context, int theme) {
        super(context, theme);
        this.activity = activity;
    }

    /**
     * Maps periodType to another cycle code: 1 gives 3, 2 gives 2 and 4 gives 4. A value of 3, or
     * any other value, falls through and gives 1.
     */
    int resolveCycleType() {
        switch (activity.periodType) {
            case 1: // 每月
                return 3;
            case 2: // 两周
                return 2;
            case 4: // 每日
                return 4;
        }
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_dialog_intelligent_create);
        cyclePicker = (FundNumberPicker) findViewById(ViewIds.picker_cycle);
        datePicker = (FundNumberPicker) findViewById(ViewIds.picker_date);
    }

    @Override
    public void show() {
        if (!isShowing())
            super.show();
        // Listeners are wired only after the first super.show(), because Dialog.onCreate runs then
        // and fills in the pickers. The firstShow flag keeps them from being wired twice.
        if (firstShow) {
            firstShow = false;
            setupListeners();
        }
        cyclePicker.setValue(activity.periodType);
        // the day wheel takes the days of the current cycle before it turns to the day
        valueListener.onValueSelected(activity.periodType);
        datePicker.setValue(activity.periodDay);
    }

    private void setupListeners() {
        setCanceledOnTouchOutside(true);
        cyclePicker.setRange(1, 4);
        cyclePicker.setFormatter(activity.periodTypeFormatter);
        ((TextView) findViewById(ViewIds.textview_cancel)).setOnClickListener(new DatePickerCancelListener(this));
        ((TextView) findViewById(ViewIds.textview_done)).setOnClickListener(new DatePickerDoneListener(this));
        cyclePicker.setOnValueChangedListener(valueListener);
    }
}
