/*
 * Callback with one method, onRefresh, for code that reacts to a refresh.
 */
package com.elveza.android.fund.centralis.ui;

public interface RefreshCallback {

    public void onRefresh();
}
