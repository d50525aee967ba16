/*
 * Click handler that either scrolls the article back to the top or calls showReply(false),
 * depending on the root view's scroll offset, and logs news.content.pl on every click.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class ReplyClickListener implements View.OnClickListener {

    final FundNewsArticleActivity activity;

    ReplyClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exact equality is required: an offset even one pixel away from both values takes the
        // showReply(false) branch.
        if (activity.articleRootView.getScrollY() == activity.articleRootView.getmCanScrollY()
                || activity.articleRootView.getScrollY() == activity.articleRootView.getmSecondScreenLayoutHeight()) {
            activity.scrollToTop();
        } else {
            activity.showReply(false);
        }
        LogEventUtil.sendLog(activity, "news.content.pl");
    }
}
