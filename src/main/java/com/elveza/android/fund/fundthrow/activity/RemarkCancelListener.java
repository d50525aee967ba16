/*
 * Cancel button of the remark screen. It logs the cancel click and closes the screen without
 * setting a result or saving the text.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class RemarkCancelListener implements
        android.view.View.OnClickListener {

    final FundThrowDetailRemarkActivity activity;

    RemarkCancelListener(FundThrowDetailRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "jjdt.note.cancel");

        activity.finish();
    }
}
