package com.elveza.android.fund.ui.loading;

/**
 * Told by a {@link FundRefreshView} when the user taps it after a failed load, to load again.
 * onRetry has an empty default, for a screen that only listens for the end of the load.
 */
public interface LoadingCallback {

    default void onRetry() {
    }
}
