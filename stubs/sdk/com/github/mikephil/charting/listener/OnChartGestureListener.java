// Stand-in for the chart library's OnChartGestureListener: the gestures a chart reports to the
// app (start and end of a touch gesture, long press, double tap, single tap, fling, scale, drag).
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    /** A touch gesture starts. */
    void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** A touch gesture ends. */
    void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** Long press. */
    void a(MotionEvent me);

    /** Double tap. */
    void b(MotionEvent me);

    /** Single tap. */
    void c(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** Scale by the given factors. */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** Drag by the given distances. */
    void b(MotionEvent me, float dX, float dY);
}
