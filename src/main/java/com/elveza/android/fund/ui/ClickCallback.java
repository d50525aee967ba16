/*
 * Callback interface with a single confirm method that takes no arguments and returns nothing.
 */
package com.elveza.android.fund.ui;

public interface ClickCallback {
    void onConfirm();
}
