package com.elveza.android.fund.ui.loading;

/**
 * Told by a {@link FundRefreshView} when the user taps it after a failed load, to load again.
 * The screens name this retry in several ways; each name has an empty default, and the view
 * calls them all, so a screen overrides the one it uses.
 */
public interface LoadingCallback {

    default void onRetry() {
    }

    default void onRefresh() {
    }

    default void onReload() {
    }

    default void onRefreshClick() {
    }
}
