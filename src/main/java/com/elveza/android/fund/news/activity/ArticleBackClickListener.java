/*
 * Back button of the news article screen.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;

class ArticleBackClickListener implements View.OnClickListener {
    final FundNewsArticleActivity activity;

    ArticleBackClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // setGoBack runs before the back-stack navigation; the event is logged afterwards.
        activity.setGoBack();
        GoBackStack.goBack(activity);
        LogEventUtil.sendLog(activity, "news.content.return");
    }
}
