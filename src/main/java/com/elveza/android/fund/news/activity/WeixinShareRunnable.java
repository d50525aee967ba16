/*
 * Shares the article through ShareHelper.shareViaAd. Each run builds fresh share data and logs
 * news.content.weixin, and rapid repeat clicks are skipped.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.ShareHelper;

class WeixinShareRunnable implements Runnable {

    final FundNewsArticleActivity activity;

    WeixinShareRunnable(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppUtils.isRapidClick()) {
            // The helper is created once and kept on the activity, so its finish listener belongs
            // to whichever share runnable creates it first; later runs reuse it.
            if (activity.shareHelper == null) {
                activity.shareHelper = new ShareHelper(activity);
                activity.shareHelper.setListener(new WeixinShareFinishListener(this));
            }
            activity.shareHelper.shareViaAd(activity.buildShareData());
            LogEventUtil.sendLog(activity, "news.content.weixin");
        }
    }
}
