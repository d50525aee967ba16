/*
 * Forwards every click to the onConfirm callback held in the bottom view's updateListener field,
 * which is read when the click happens.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class BottomViewSecondClickListener implements android.view.View.OnClickListener {

    BottomViewSecondClickListener(FundUpdateBottomView view) {
        this.view = view;
    }

    final FundUpdateBottomView view;

    @Override
    public void onClick(View v) {
        view.updateListener.onConfirm();
    }
}
