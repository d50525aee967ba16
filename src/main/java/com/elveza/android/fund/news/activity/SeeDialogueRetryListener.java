package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.loading.LoadingCallback;

/**
 * Retry handler that calls loadDialogue first and then shows the loading state.
 */
class SeeDialogueRetryListener implements LoadingCallback {
    final FundSeeDialogueActivity activity;

    SeeDialogueRetryListener(FundSeeDialogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadDialogue();
        activity.showLoading();
    }
}
