/*
 * Uploads one feedback image per run: the entry of the activity's imageBytes list at the static
 * uploadedCount index is posted as a multipart file to the feedback URL, together with
 * submittedParams. A reply is kept in pendingText and passed to handleUploadResult, while an
 * IOException sends msgUploadError to the activity's handler.
 */
package com.elveza.android.fund.fundmore.activity;

import com.elveza.android.fund.util.HttpUploader;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.IOException;
import java.util.UUID;

/** Uploads the next pending feedback image. */
class FeedbackImageUploadTask implements Runnable {
    final FundFeedBackActivity activity;
    FeedbackImageUploadTask(FundFeedBackActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        try {
            // Equivalent to uploadedCount < size, so an empty list or an index past the end makes
            // the run do nothing; with 3 images, indexes 0 to 2 upload.
            if (FundFeedBackActivity.uploadedCount <= activity.imageBytes.size() - 1) {
                // The part name is "image" followed by a random UUID, so each upload carries a
                // distinct name.
                activity.pendingText = HttpUploader.uploadFileMultipart(UrlConfig.feedbackUrl, new StringBuilder("image").append(UUID.randomUUID().toString()).toString(), activity.submittedParams, activity.imageBytes.get(FundFeedBackActivity.uploadedCount));

                // handleUploadResult runs only on a reply; no reply is reported as a failed upload.
                if (activity.pendingText != null) {
                    DebugLogger.info("feedback-response-responseContent", activity.pendingText);
                    activity.handleUploadResult(activity.pendingText);
                } else {
                    activity.handler.sendEmptyMessage(activity.msgUploadError);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(activity.msgUploadError);
        }
    }
}
