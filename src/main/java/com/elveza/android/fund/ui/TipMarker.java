package com.elveza.android.fund.ui;

/**
 * Marker interface that declares no methods.
 */
public interface TipMarker {
}
