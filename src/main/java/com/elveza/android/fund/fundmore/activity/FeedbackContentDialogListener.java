/*
 * Button handler for the hint shown when the feedback text is empty; it closes the dialog through
 * the submit listener's activity and its dialogUtil.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/** Closes the missing-content hint dialog. */
class FeedbackContentDialogListener implements DialogInterface.OnClickListener {
    final FeedbackSubmitClickListener owner;
    FeedbackContentDialogListener(FeedbackSubmitClickListener owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialogUtil.dismissDialog();
    }
}
