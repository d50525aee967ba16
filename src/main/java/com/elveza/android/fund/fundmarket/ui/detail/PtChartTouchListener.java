/*
 * Ends the chart gesture on ACTION_UP or ACTION_CANCEL by passing ptChart to the action listener,
 * if one is set. It always returns false, so the event is never consumed and ptChart still handles
 * it.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.MotionEvent;
import android.view.View;

class PtChartTouchListener implements View.OnTouchListener {
    final FundDetailChartView chartView;

    PtChartTouchListener(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Both end the gesture.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.chartView.actionListener != null) {
                    this.chartView.actionListener.onChartGestureEnd(this.chartView.ptChart);
                    break;
                }
                break;
        }
        return false;
    }
}
