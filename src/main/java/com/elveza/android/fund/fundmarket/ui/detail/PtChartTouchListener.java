package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports the end of a chart gesture to the action listener.
 */
class PtChartTouchListener implements View.OnTouchListener {
    final FundDetailChartView chartView;

    PtChartTouchListener(FundDetailChartView fundDetailChartView) {
        this.chartView = fundDetailChartView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; both end the gesture.
            case 1:
            case 3:
                if (this.chartView.actionListener != null) {
                    this.chartView.actionListener.onChartGestureEnd(this.chartView.ptChart);
                    break;
                }
                break;
        }
        // Returns false so the chart still gets the touch event.
        return false;
    }
}
