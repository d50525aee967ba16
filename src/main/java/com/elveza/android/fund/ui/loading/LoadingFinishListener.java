package com.elveza.android.fund.ui.loading;

/**
 * A {@link LoadingCallback} whose one method has another name: the board calls
 * onLoadingFinish when the user taps it after a failed load, and not when a load ends.
 */
public interface LoadingFinishListener extends LoadingCallback {

    void onLoadingFinish();

    @Override
    default void onRetry() {
        onLoadingFinish();
    }
}
