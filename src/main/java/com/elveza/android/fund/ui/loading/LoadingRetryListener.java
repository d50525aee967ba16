package com.elveza.android.fund.ui.loading;

/**
 * A {@link LoadingCallback} that must handle the retry itself.
 */
public interface LoadingRetryListener extends LoadingCallback {

    @Override
    void onRetry();
}
