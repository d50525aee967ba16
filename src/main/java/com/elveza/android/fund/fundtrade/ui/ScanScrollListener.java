/*
 * Receives scroll status: TabPageChangeListener passes true mid-swipe and false once settled.
 */
package com.elveza.android.fund.fundtrade.ui;

public interface ScanScrollListener {
    void onScanScrollChanged(boolean scrolling);
}
