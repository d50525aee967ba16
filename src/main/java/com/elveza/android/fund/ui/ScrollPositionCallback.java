package com.elveza.android.fund.ui;

/**
 * Paired callbacks that receive the position gaining or losing selection.
 */
public interface ScrollPositionCallback {
    void onSelected(int position);
    void onDeselected(int position);
}
