/*
 * Shares the article through ShareHelper.shareToWeiboWithData. Each run builds fresh share data
 * and logs news.content.weibo, and rapid repeat clicks are skipped.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.ShareHelper;

class WeiboShareRunnable implements Runnable {

    final FundNewsArticleActivity activity;

    WeiboShareRunnable(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppUtils.isRapidClick()) {
            // The helper is created once and kept on the activity, so its finish listener belongs
            // to whichever share runnable creates it first; later runs reuse it.
            if (activity.shareHelper == null) {
                activity.shareHelper = new ShareHelper(activity);
                activity.shareHelper.setListener(new WeiboShareFinishListener(this));
            }
            activity.shareHelper.shareToWeiboWithData(activity.buildShareData());
            LogEventUtil.sendLog(activity, "news.content.weibo");
        }
    }
}
