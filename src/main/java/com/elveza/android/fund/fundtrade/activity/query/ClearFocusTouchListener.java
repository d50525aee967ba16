/*
 * Drops focus from the purchase screen's search box when a touch starts on the view this listener
 * is attached to.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.MotionEvent;
import android.view.View;

class ClearFocusTouchListener implements View.OnTouchListener {
    final FundTradePurchaseMainActivity activity;

    ClearFocusTouchListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.searchBox.clearFocus();
            // Returning true consumes the down event, so the view's own touch handling does not
            // run for it; other actions pass through.
            return true;
        }
        return false;
    }
}
