/*
 * Dialog button handler that closes whichever dialog the test activity's dialogUtil currently
 * tracks, rather than the DialogInterface passed to the click.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/** Closes the current dialog. */
class FeedbackCancelDialogListener implements DialogInterface.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackCancelDialogListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
    }
}
