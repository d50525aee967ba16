/*
 * Back-button handler that passes the feedback test activity to GoBackStack.goBack to leave the
 * screen.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

/** Leaves the feedback test screen. */
class FeedbackTestBackClickListener implements View.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackTestBackClickListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        GoBackStack.goBack(activity);
    }
}
