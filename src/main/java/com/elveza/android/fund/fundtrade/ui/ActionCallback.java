/*
 * Single no-argument hook, fired through onAction, for a click action.
 */
package com.elveza.android.fund.fundtrade.ui;

public interface ActionCallback {
    void onAction();
}
