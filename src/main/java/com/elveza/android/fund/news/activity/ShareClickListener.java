/*
 * Share button handler that passes the clicked view to the activity's onShareClicked and logs
 * news.content.share, ignoring clicks that AppUtils flags as rapid repeats.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;

class ShareClickListener implements View.OnClickListener {

    final FundNewsArticleActivity activity;

    ShareClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isRapidClick()) {
            activity.onShareClicked(view);
            LogEventUtil.sendLog(activity, "news.content.share");
        }
    }
}
