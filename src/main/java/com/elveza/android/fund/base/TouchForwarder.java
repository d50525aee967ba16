/*
 * Passes each touch event from a listened view to BaseFundActivity.dispatchTouch and returns
 * false, leaving the event unconsumed for the view.
 */
package com.elveza.android.fund.base;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
    final BaseFundActivity callback;

    TouchForwarder(BaseFundActivity callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.callback.dispatchTouch(event);
        return false;
    }
}
