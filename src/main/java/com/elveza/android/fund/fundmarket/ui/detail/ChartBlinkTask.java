/*
 * Toggles the last-point renderer's alpha scale between 0 and 1 and redraws the chart, then
 * reposts itself after 1000 ms, so the point is shown one second and hidden the next.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

/**
 * 点闪烁
 */
class ChartBlinkTask implements Runnable {

    final FundDetailLineChart chart;

    ChartBlinkTask(FundDetailLineChart chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        LastPointRenderer r = chart.getLastPointRenderer();
        if (r.getAlphaScale() == 0) {
            r.setAlphaScale(1);
        } else {
            r.setAlphaScale(0);
        }
        chart.postInvalidate();
        chart.postDelayed(this, 1000);
    }
}
