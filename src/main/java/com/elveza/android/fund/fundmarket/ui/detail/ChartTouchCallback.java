/*
 * Callback contract for chart touches: single tap, double tap and long press, each given the raw
 * motion event.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.MotionEvent;

public abstract interface ChartTouchCallback
{
    public abstract void onSingleTap(MotionEvent e);

    public abstract void onDoubleTap(MotionEvent e);

    public abstract void onLongPress(MotionEvent e);
}
