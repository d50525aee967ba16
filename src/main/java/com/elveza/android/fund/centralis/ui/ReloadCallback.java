/*
 * Callback with one method, onReload, for code that reacts to a reload.
 */
package com.elveza.android.fund.centralis.ui;

public interface ReloadCallback {

    public void onReload();
}
