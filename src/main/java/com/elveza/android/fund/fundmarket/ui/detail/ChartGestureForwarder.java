/*
 * Routes chart gestures to the view's listeners. A single tap requests an orientation toggle only
 * while not landscape, and a double tap only while landscape, so each orientation answers exactly
 * one tap kind. Both pass the current landscape flag and the view to onToggle.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.MotionEvent;

class ChartGestureForwarder implements ChartTouchCallback {
    final FundDetailChartView chartView;

    ChartGestureForwarder(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public void onSingleTap(MotionEvent e) {
        if (this.chartView.orientationListener != null && !this.chartView.landscape) {
            this.chartView.orientationListener.onToggle(this.chartView.landscape, this.chartView);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        if (this.chartView.orientationListener != null && this.chartView.landscape) {
            this.chartView.orientationListener.onToggle(this.chartView.landscape, this.chartView);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press starts a gesture; PtChartTouchListener reports its end.
        if (this.chartView.actionListener != null) {
            this.chartView.actionListener.onChartGestureStart(this.chartView.ptChart);
        }
    }
}
