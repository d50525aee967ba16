/*
 * When the next-debit check box changes, shows a progress dialog and requests the pay date for the
 * new checked state, the pay type and the selected day.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.widget.CompoundButton;

/**
 * 实现功能：预约扣款的操作逻辑
 */
class NextDebitCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FundThrowPurchaseActivity activity;

    NextDebitCheckListener(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.showProgressDialog("扣款日期获取中...", true);
        // selectedDayIndex counts from zero, so index 0 is sent as the string "1".
        activity.requestPayDate(isChecked, String.valueOf(activity.payType),
                String.valueOf(activity.selectedDayIndex + 1));
    }
}
