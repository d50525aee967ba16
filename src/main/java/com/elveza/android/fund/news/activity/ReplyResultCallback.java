/*
 * Applies a reply count to the bottom view, to the web page and to the root view's second screen
 * height.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.util.TextFormatUtil;

class ReplyResultCallback implements ResultCallback {

    final FundNewsArticleActivity activity;

    ReplyResultCallback(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int replyCount, String replyData) {
        activity.bottomView.setCommentCount(replyCount, replyData);
        // Posted to the web view's queue; UpdateReplyCountRunnable then drops the script unless
        // the page is ready when it runs.
        activity.webView.post(new UpdateReplyCountRunnable(activity, replyCount));

        if (activity.articleRootView != null) {
            // Zero replies give a fixed 200dp section; any other count gives the root view's
            // getmViewHeight value.
            if (replyCount == 0) {
                activity.articleRootView.setmSecondScreenLayoutHight(TextFormatUtil.dpToPx(activity, 200.0f));
            } else {
                activity.articleRootView.setmSecondScreenLayoutHight(activity.articleRootView.getmViewHeight());
            }
        }
    }

    @Override
    public void onComplete() {
        if (activity.articleRootView != null) {
            // Treats the result as having no replies, posting count 0 and setting the same 200dp
            // height; nothing happens when articleRootView is null.
            activity.webView.post(new UpdateReplyCountRunnable(activity, 0));
            activity.articleRootView.setmSecondScreenLayoutHight(TextFormatUtil.dpToPx(activity, 200.0f));
        }
    }
}
