/*
 * Close-button handler for the animated path: it collapses the info bar by the height
 * ShiftDownRunnable measured, then runs the close-tip callback.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class TopInfoCloseListener implements android.view.View.OnClickListener {

    TopInfoCloseListener(ShiftDownRunnable parent) {
        this.parent = parent;
    }

    final ShiftDownRunnable parent;

    @Override
    public void onClick(View v) {
        parent.view.collapse(parent.height);
        parent.view.closeTipListener.onAction();
    }
}
