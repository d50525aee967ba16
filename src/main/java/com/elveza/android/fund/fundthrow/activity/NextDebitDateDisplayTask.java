/*
 * Shows the next debit date on the purchase screen. When isToday is set, it also shows that date
 * as the current purchase date, ticks the checkbox and uses the middle background. When isToday is
 * false, whatever those views showed before is left as it was.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.fundthrow.FundThrowDrawables;

class NextDebitDateDisplayTask implements Runnable {
    final FundThrowPurchaseActivity activity;

    NextDebitDateDisplayTask(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nextDebitDateText.setText(activity.nextPayDate);
        if (activity.isToday) {
            activity.currentBuyDateText.setText("(" + activity.nextPayDate + ")");
            activity.currentPayDateLayout.setVisibility(View.VISIBLE);
            activity.nextDebitDateCheckBox.setChecked(true);
            activity.dateLayout.setBackgroundResource(FundThrowDrawables.fixed_home_item_middle_bg_selector);
        }
    }
}
