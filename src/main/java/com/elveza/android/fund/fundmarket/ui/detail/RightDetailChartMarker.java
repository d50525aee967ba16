/*
 * Marker for the right-side chart. It formats like the left marker except on the company tab,
 * where it turns the entry into a value relative to the first detail value. Its offsets are fixed
 * at 0 and minus half its height.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;

import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.data.Entry;

class RightDetailChartMarker extends ChartMarkerView {

    final FundDetailLineChart chart;

    RightDetailChartMarker(FundDetailLineChart chart, Context context) {
        super(context);
        this.chart = chart;
    }

    @Override
    public void a(Entry e, com.github.mikephil.charting.c.d highlight) {
        // Other tabs divide the entry by 1000 and print a two-decimal percent, a four-decimal
        // number or a four-decimal percent; unknown chart types keep the previous text.
        if (chart.chartType == FundDetailLauncher.tabAccumulatedYield) {
            markerText.setText(TextFormatUtil.formatWithUnit(e.getVal() / 1000f, 2, "%"));
        } else if (chart.chartType == FundDetailLauncher.tabUnitNav
            || chart.chartType == FundDetailLauncher.tabAccumulatedNav || chart.chartType == FundDetailLauncher.tabNetValue) {
            markerText.setText(TextFormatUtil.formatDecimalOrDash(e.getVal() / 1000f, 4));
        } else if (chart.chartType == FundDetailLauncher.tabFundCompany) {
            // The company tab treats entry/1000 as a percent change from the first value: with a
            // first value of 2.0 and an entry of 5000, 2.0 × (1 + 5/100) = 2.1, shown to four
            // decimals; with no values the text is left unchanged.
            if (chart.detailData.getValues() != null && chart.detailData.getValues().length > 0) {
                markerText.setText(
                    TextFormatUtil.formatDecimalOrDash(chart.detailData.getValues()[0] * (1f + e.getVal() / 1000f / 100f),
                        4));
            }
        } else if (chart.chartType == FundDetailLauncher.tabPer10kIncome) {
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
