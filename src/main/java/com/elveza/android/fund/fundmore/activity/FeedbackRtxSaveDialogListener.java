/*
 * Dialog button handler that closes the current dialog and then saves the RTX field's text in the
 * activity's preferences under "mRTX".
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/** Closes the dialog and remembers the entered RTX number. */
class FeedbackRtxSaveDialogListener implements DialogInterface.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackRtxSaveDialogListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
        // The text is stored as typed, without the trim applied at submit time; commit writes it
        // synchronously.
        activity.preferences.edit()
                .putString("mRTX", activity.et_rtx.getText().toString())
                .commit();
    }
}
