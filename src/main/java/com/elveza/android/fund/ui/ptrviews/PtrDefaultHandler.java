package com.elveza.android.fund.ui.ptrviews;

/**
 * Refresh handler whose callback takes the frame as a PtrFrameLayout.
 */
public abstract class PtrDefaultHandler extends PullRefreshHandler {

    @Override
    public void onRefreshBegin(PtrFrame frame) {
        onRefreshBegin((PtrFrameLayout) frame);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
