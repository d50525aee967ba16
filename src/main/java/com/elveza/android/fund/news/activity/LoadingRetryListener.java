/*
 * On retry, shows the loading state again and then reloads the article through
 * FundNewsArticleActivity, in that order.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class LoadingRetryListener implements LoadingCallback {
    final FundNewsArticleActivity activity;

    LoadingRetryListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.showLoading();
        activity.loadArticle();
    }
}
