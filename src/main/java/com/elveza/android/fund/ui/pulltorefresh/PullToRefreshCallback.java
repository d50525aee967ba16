package com.elveza.android.fund.ui.pulltorefresh;

import android.view.View;

/**
 * Called when the user releases a pull that went past the loading layout, from either end.
 */
public interface PullToRefreshCallback<V extends View> {

    void onRefresh(PullToRefreshBase<V> refreshView);
}
