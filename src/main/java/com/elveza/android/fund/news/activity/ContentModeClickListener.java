/*
 * Click handler that switches the article activity's night mode and then sends the
 * news.content.mode log event, once per click.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class ContentModeClickListener implements View.OnClickListener {

    final FundNewsArticleActivity activity;

    ContentModeClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleNightMode();
        LogEventUtil.sendLog(activity, "news.content.mode");
    }
}
