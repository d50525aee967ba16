/*
 * Click listener that keeps the FundSearchRarelyWordActivity it was made for and uses it only as
 * the context for ClickEventLogger.logEventOld.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class RarelyWordSearchEditClickListener implements View.OnClickListener {
    final FundSearchRarelyWordActivity activity;

    RarelyWordSearchEditClickListener(FundSearchRarelyWordActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        // Only logs the click event "kh.spz.search"; it does nothing else.
        ClickEventLogger.logEventOld(activity, "kh.spz.search");
    }
}
