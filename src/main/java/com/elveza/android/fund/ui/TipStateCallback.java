package com.elveza.android.fund.ui;

/**
 * Callbacks for a tip's show, hide and refresh events, each taking no arguments.
 */
public interface TipStateCallback {

    void onShow();

    void onHide();

    void onRefresh();
}
