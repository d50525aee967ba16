/*
 * Callback interface with a single cancel method that takes no arguments and returns nothing.
 */
package com.elveza.android.fund.ui;

public interface DismissCallback {
    void onCancel();
}
