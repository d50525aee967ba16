/*
 * Back button handler for the plan detail screen. It logs the return event, then hands navigation
 * to GoBackStack.goBack with this activity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

class DetailReturnClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;

    DetailReturnClickListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "jjdt.xq.return");
        GoBackStack.goBack(activity);
    }
}
