/*
 * Marker for the left-side chart. It formats the highlighted entry according to the chart's
 * current tab, and it overrides the base offsets to return 0 and minus half its height.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;

import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.data.Entry;

class LeftDetailChartMarker extends ChartMarkerView {
    final FundDetailLineChart chart;

    LeftDetailChartMarker(FundDetailLineChart chart, Context context) {
        super(context);
        this.chart = chart;
    }

    @Override
    public void a(Entry e, com.github.mikephil.charting.c.d highlight) {
        // Every branch divides the entry value by 1000 first, e.g. 1234 becomes 1.234, then prints
        // it as a two-decimal percent, a four-decimal number or a four-decimal percent depending
        // on the tab; unknown chart types keep the previous text.
        if (chart.chartType == FundDetailLauncher.tabAccumulatedYield) {
            markerText.setText(TextFormatUtil.formatWithUnit(e.getVal() / 1000f, 2, "%"));
        } else if (chart.chartType == FundDetailLauncher.tabUnitNav
            || chart.chartType == FundDetailLauncher.tabAccumulatedNav || chart.chartType == FundDetailLauncher.tabNetValue) {
            markerText.setText(TextFormatUtil.formatDecimalOrDash(e.getVal() / 1000f, 4));
        } else if (chart.chartType == FundDetailLauncher.tabFundCompany) {
            // The company tab updates the text only when detailData has values; otherwise the
            // previous marker text stays.
            if (chart.detailData.getValues() != null && chart.detailData.getValues().length > 0) {
                markerText.setText(TextFormatUtil.formatWithUnit(e.getVal() / 1000f, 2, "%"));
            }
        } else if (chart.chartType == FundDetailLauncher.tabPer10kIncome) {
            // Per-10k income and the value tabs share the four-decimal number format.
            markerText.setText(TextFormatUtil.formatDecimalOrDash(e.getVal() / 1000f, 4));
        } else if (chart.chartType == FundDetailLauncher.tab7DayAnnualized) {
            markerText.setText(TextFormatUtil.formatWithUnit(e.getVal() / 1000f, 4, "%"));
        }
    }

    @Override
    public int a(float xpos) {
        return 0;
    }

    @Override
    public int b(float ypos) {
        // For a 60-pixel-high marker this returns -30.
        return -(getHeight() / 2);
    }

}
