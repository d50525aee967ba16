/*
 * Back callback for the article activity: it flags the activity as going back, then hands the
 * activity to GoBackStack to navigate away.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ArticleBackListener implements com.elveza.android.fund.ui.OnTitleBackListener {

    final FundNewsArticleActivity activity;

    ArticleBackListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.setGoBack();
        GoBackStack.goBack(activity);
    }
}
