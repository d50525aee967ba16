// Stand-in for the chart library's touch handling of a line chart: turns touches into the
// gestures reported to the chart's OnChartGestureListener, highlights on tap when the chart allows
// it, and moves the highlight along while dragging.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns a line chart's touches into gesture callbacks. With drag enabled, a move beyond the touch
 * slop becomes a drag that either moves the highlight or reports the distance. Taps, double taps,
 * long presses and flings come through a GestureDetector. A single tap highlights the touched
 * entry, or clears the highlight when the same entry is tapped again.
 */
public class LineChartTouchListener extends ChartTouchListener {
    private final com.github.mikephil.charting.charts.f chart;
    private final GestureDetector detector;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private MotionEvent lastEvent;
    private long lastEventTime;
    private int lastAction = -1;
    private boolean lastResult;

    public LineChartTouchListener(com.github.mikephil.charting.charts.f chart) {
        this.chart = chart;
        this.detector = new GestureDetector(chart.getContext(), this);
        this.touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The same event may be handed over twice in one dispatch (by the chart and by a subclass
        // that forwards it again); it is handled once.
        if (event == lastEvent && event.getEventTime() == lastEventTime && event.getAction() == lastAction) {
            return lastResult;
        }
        lastEvent = event;
        lastEventTime = event.getEventTime();
        lastAction = event.getAction();
        lastResult = handle(event);
        return lastResult;
    }

    private boolean handle(MotionEvent event) {
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastGesture = ChartGesture.NONE;
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                if (listener != null) {
                    listener.a(event, lastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (chart.isDragEnabled() && (lastGesture == ChartGesture.DRAG
                        || Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    lastGesture = ChartGesture.DRAG;
                    if (chart.x()) {
                        com.github.mikephil.charting.c.d h = chart.getHighlightAt(event.getX(), event.getY());
                        if (h != null) {
                            chart.b(h);
                        }
                    } else if (listener != null) {
                        // This stub only reports the drag distance; the library's touch listener
                        // also pans the chart's view port on a drag and zooms on a pinch, neither
                        // of which happens here.
                        listener.b(event, event.getX() - lastX, event.getY() - lastY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                listener.b(event, lastGesture);
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.a(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.b(e);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.c(e);
        }
        if (chart.isHighlightPerTapEnabled()) {
            com.github.mikephil.charting.c.d h = chart.getHighlightAt(e.getX(), e.getY());
            chart.b(h == null || isSame(h, chart) ? null : h);
        }
        return true;
    }

    private static boolean isSame(com.github.mikephil.charting.c.d h, com.github.mikephil.charting.charts.f chart) {
        com.github.mikephil.charting.c.d[] current = chart.getHighlighted();
        return current != null && current.length > 0 && current[0] != null
                && current[0].a() == h.a() && current[0].b() == h.b();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
