/*
 * Button handler for the hint shown when the RTX field is empty; it closes the dialog through the
 * submit listener's activity and its dialogUtil.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/** Closes the missing-RTX hint dialog. */
class FeedbackRtxDialogListener implements DialogInterface.OnClickListener {
    final FeedbackSubmitClickListener owner;
    FeedbackRtxDialogListener(FeedbackSubmitClickListener owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialogUtil.dismissDialog();
    }
}
