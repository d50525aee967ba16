/*
 * Applies the current newsInfo reply count in three places: the read tracker entry (with the code
 * and title), the shown reply count, and the reply bridge along with the reply data.
 */
package com.elveza.android.fund.news.activity;

class RefreshRunnable implements Runnable {

    final FundNewsArticleActivity activity;

    RefreshRunnable(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.readTracker.update(activity.newsInfo.getNewsCode(), activity.newsInfo.getReplyCount(), activity.newsInfo.getTitle());
        activity.refreshReplyCount(activity.newsInfo.getReplyCount());
        activity.replyBridge.updateReplies(activity.newsInfo.getReplyCount(), activity.newsInfo.getReplyData());
    }
}
