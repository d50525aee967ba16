/*
 * Forwards every click to the onCancel callback held in the bottom view's closeListener field,
 * which is read when the click happens.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class BottomViewFirstClickListener implements android.view.View.OnClickListener {

    BottomViewFirstClickListener(FundUpdateBottomView view) {
        this.view = view;
    }

    final FundUpdateBottomView view;

    @Override
    public void onClick(View v) {
        view.closeListener.onCancel();
    }
}
