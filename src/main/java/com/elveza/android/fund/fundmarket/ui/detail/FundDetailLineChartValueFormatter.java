/*
 * Formats y-axis labels for FundDetailLineChart according to the chart's chartType. Every listed
 * type divides the raw axis value by 1000 before formatting it through TextFormatUtil, and all
 * other types go to a d built with 2.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import static com.elveza.android.fund.util.FundDetailLauncher.tab7DayAnnualized;
import static com.elveza.android.fund.util.FundDetailLauncher.tabAccumulatedNav;
import static com.elveza.android.fund.util.FundDetailLauncher.tabAccumulatedYield;
import static com.elveza.android.fund.util.FundDetailLauncher.tabFundCompany;
import static com.elveza.android.fund.util.FundDetailLauncher.tabNetValue;
import static com.elveza.android.fund.util.FundDetailLauncher.tabPer10kIncome;
import static com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav;

import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.b.d;
import com.github.mikephil.charting.b.h;
import com.github.mikephil.charting.components.YAxis;

/** 折线图的值格式化类 */
class FundDetailLineChartValueFormatter implements h {

    final FundDetailLineChart chart;

    FundDetailLineChartValueFormatter(FundDetailLineChart chart) {
        this.chart = chart;
    }

    @Override
    public String a(
            float value,
            YAxis yAxis) {
        if (chart.chartType == tabAccumulatedYield) {
            // For example, an axis value of 1234 is passed as 1.234, with 2 and a % unit.
            return TextFormatUtil.formatWithUnit(value / 1000f, 2, "%");
        } else if (chart.chartType == tabUnitNav || chart.chartType == tabAccumulatedNav
                || chart.chartType == tabNetValue) {
            return TextFormatUtil.formatDecimalOrDash(value / 1000f, 4);
        } else if (chart.chartType == tabFundCompany && chart.detailData.getValues() != null
                && chart.detailData.getValues().length > 0) {
            // The axis value is read as a percent change scaled by 1000 and applied to the first
            // detail value: a base of 2.0 and an axis value of 1500 give 2.0 * (1 + 0.015) = 2.03.
            return TextFormatUtil.formatDecimalOrDash(chart.detailData.getValues()[0] * (1 + value / 1000f / 100f), 4);
        } else if (chart.chartType == tabPer10kIncome) {
            return TextFormatUtil.formatDecimalOrDash(value / 1000f, 4);
        } else if (chart.chartType == tab7DayAnnualized) {
            return TextFormatUtil.formatWithUnit(value / 1000f, 4, "%");
        } else {
            // The fund-company type also reaches this branch when detailData has no values, so it
            // then shows plain numbers instead of values relative to a base.
            return new d(2).a(value, yAxis);
        }
    }

}
