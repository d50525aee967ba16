/*
 * Runnable that shows the next deduction date on the create screen after a server response. For
 * request id 3215, it also shows or hides the same-day deduction row.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.network.request.StringResponse;

class TradeDayUpdater implements Runnable {
    final FundThrowCreateActivity activity;
    final StringResponse response;

    TradeDayUpdater(FundThrowCreateActivity activity, StringResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        activity.nextPayDayText.setText(activity.nextPayDate);
        if (response.requestId == 3215) {
            if (activity.isTodayPay) // 如果当日扣款
            {
                // substring(5) keeps nextPayDate from its sixth character on, so the string must
                // have at least five characters or this throws.
                activity.currentDayPayText.setText("当前工作日(" + activity.nextPayDate.substring(5) + ")扣款");
                activity.currentPayDayLayout.setVisibility(View.VISIBLE);
                // The switch is checked while DeductionSwitchListener is installed, and only then
                // is the activity restored as listener. Checking it in code therefore never
                // reaches the activity's onCheckedChanged.
                activity.totayPaySwitch.setOnCheckedChangeListener(new DeductionSwitchListener(this));
                activity.totayPaySwitch.setChecked(true);
                activity.totayPaySwitch.setOnCheckedChangeListener(activity);
            } else {
                activity.currentPayDayLayout.setVisibility(View.GONE);
            }
        }
    }
}
