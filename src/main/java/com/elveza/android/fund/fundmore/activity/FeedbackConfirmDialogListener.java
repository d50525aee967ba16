/*
 * Dialog button handler that starts the activity's gallery pick and then dismisses the
 * DialogInterface passed to the click, in that order.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/** Opens the gallery and closes the dialog. */
class FeedbackConfirmDialogListener implements DialogInterface.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackConfirmDialogListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pickImageFromGallery();
        dialog.dismiss();
    }
}
