package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * Applies a reply fetch result to the count, the page replies and the second-screen height.
 */
class ReplyResultCallback implements ResultCallback {

    final FundNewsArticleActivity activity;

    ReplyResultCallback(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int replyCount, String replyData) {
        activity.refreshReplyCount(replyCount);
        activity.replyBridge.updateReplies(replyCount, replyData);

        if (activity.scrollView != null) {
            // With no replies the second screen is a fixed 200 dp; otherwise it takes the full
            // view height.
            if (replyCount == 0) {
                activity.scrollView.setmSecondScreenLayoutHight(TextFormatUtil.dpToPx(activity, 200.0f));
            } else {
                activity.scrollView.setmSecondScreenLayoutHight(activity.scrollView.getmViewHeight());
            }
        }
    }

    @Override
    public void onError() {
        // On error the page shows zero replies and the 200 dp height, but only when a scroll view
        // exists.
        if (activity.scrollView != null) {
            activity.replyBridge.updateReplies(0, "0");
            activity.scrollView.setmSecondScreenLayoutHight(TextFormatUtil.dpToPx(activity, 200.0f));
        }
    }
}
