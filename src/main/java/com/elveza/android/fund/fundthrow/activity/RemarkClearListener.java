/*
 * Clear button of the remark screen. It empties the remark input and leaves the screen open.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class RemarkClearListener implements
        android.view.View.OnClickListener {

    final FundThrowDetailRemarkActivity activity;

    RemarkClearListener(FundThrowDetailRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.etRemark.setText("");
    }
}
