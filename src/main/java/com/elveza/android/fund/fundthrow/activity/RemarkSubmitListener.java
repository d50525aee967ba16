/*
 * Submit button of the remark screen; the activity's submitRemark does all the submitting.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class RemarkSubmitListener implements android.view.View.OnClickListener {

    final FundThrowDetailRemarkActivity activity;

    RemarkSubmitListener(FundThrowDetailRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRemark();
    }
}
