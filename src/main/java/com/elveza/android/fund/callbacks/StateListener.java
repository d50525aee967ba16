/*
 * Callback interface receiving a boolean on/off value when a state changes.
 */
package com.elveza.android.fund.callbacks;

public interface StateListener {
    void onStateChanged(boolean isOn);
}
