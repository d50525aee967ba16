/*
 * Submit-button handler for the feedback test screen. It copies the trimmed feedback and RTX
 * fields into the activity and assigns a new random id. It then either shows a hint dialog for the
 * first empty field or moves on to requestNewCToken.
 */
package com.elveza.android.fund.fundmore.activity;

import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

/** Validates the feedback form before submitting it. */
class FeedbackSubmitClickListener implements View.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackSubmitClickListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Taps are ignored while isSending is true; FeedbackLogUploadTask clears the flag when it
        // finishes.
        if (!activity.isSending) {
            activity.mFeedback = activity.et_feedback.getText().toString().trim();
            activity.rtxName = activity.et_rtx.getText().toString().trim();
            activity.id = UUID.randomUUID().toString();
            // Feedback text is checked before the RTX number, so when both are empty only the
            // feedback hint appears.
            if (TextUtils.isEmpty(activity.mFeedback)) {
                activity.dialogUtil.showDialog(activity.dialogUtil.showAlertDialog("温馨提示：", "请留下反馈信息", "确定", new FeedbackContentDialogListener(this)));
            } else if (TextUtils.isEmpty(activity.rtxName)) {
                activity.dialogUtil.showDialog(activity.dialogUtil.showAlertDialog("温馨提示：", "请留下你的RTX号码", "确定", new FeedbackRtxDialogListener(this)));
            } else {
                activity.requestNewCToken();
            }
        }
    }
}
