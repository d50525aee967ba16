/*
 * Remark callback that logs the note event and opens FundThrowDetailRemarkActivity with the plan
 * under the plan extra. Request code 111 lets the result be matched in this activity's
 * onActivityResult.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;

import com.elveza.android.fund.fundthrow.ui.RemarkClickCallback;
import com.elveza.android.logevent.ClickEventLogger;

class DetailNoteListener implements RemarkClickCallback {
    final FundThrowDetailProductActivity activity;

    DetailNoteListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemarkClick() {
        ClickEventLogger.logEventOld(activity, "jjdt.xq.note");
        Intent intent = new Intent(activity, FundThrowDetailRemarkActivity.class);
        intent.putExtra("plan", activity.planDetail);
        activity.startActivityForResult(intent, 111);
    }
}
