package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.view.MotionEvent;
import android.view.View;

/**
 * Clears focus from the search box on touch-down, which triggers the focus listener that hides the
 * keyboard.
 */
class EditTouchListener implements android.view.View.OnTouchListener {
    EditTouchListener(FundTransferAlmightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true consumes the press, so later events of that
        // gesture go here too.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.searchBox.clearFocus();
            return true;
        }
        return false;
    }

    final FundTransferAlmightBuyActivity activity;
}
