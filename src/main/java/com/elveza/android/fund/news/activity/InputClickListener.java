/*
 * Click handler that calls the article activity's openComment and then sends the
 * news.content.shuru log event, one event for each click.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class InputClickListener implements View.OnClickListener {

    final FundNewsArticleActivity activity;

    InputClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openComment();
        LogEventUtil.sendLog(activity, "news.content.shuru");
    }
}
