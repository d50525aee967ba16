package com.elveza.android.fund.ui.pulltorefresh;

import android.view.View;

/**
 * Another name of PullToRefreshCallback; PullToRefreshBase.setOnRefreshListener takes both.
 */
public interface OnPullRefreshListener<V extends View> extends PullToRefreshCallback<V> {
}
