/*
 * Double-tap listener for the price chart. Double taps go to the touch callback, confirmed single
 * taps are left unhandled, and every event inside a double-tap gesture is consumed.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ChartGestureListener implements GestureDetector.OnDoubleTapListener{
    final FundDetailPTChart chart;
    final ChartTouchCallback touchCallback;

    ChartGestureListener(FundDetailPTChart chart, ChartTouchCallback touchCallback) {
        this.chart = chart;
        this.touchCallback = touchCallback;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        // The callback is optional; with null the double tap is still consumed, because true is
        // returned either way.
        if (touchCallback != null)
            touchCallback.onDoubleTap(e);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return true;
    }
}
