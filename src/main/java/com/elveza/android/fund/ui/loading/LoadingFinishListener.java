package com.elveza.android.fund.ui.loading;

/**
 * A {@link LoadingCallback} that is also told when the board's load has finished and it hides.
 */
public interface LoadingFinishListener extends LoadingCallback {

    void onLoadingFinish();
}
