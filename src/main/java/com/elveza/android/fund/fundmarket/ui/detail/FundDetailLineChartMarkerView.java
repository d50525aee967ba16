/*
 * Fills the tooltip of FundDetailLineChart. The touched entry's date goes into markerText, then
 * the entry is passed to one show method on the chart, chosen by the chart's chartType, together
 * with values read from the chart's data. The chart owns both the type and the data, so the marker
 * keeps no state beyond its chart reference.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import static com.elveza.android.fund.util.FundDetailLauncher.tab7DayAnnualized;
import static com.elveza.android.fund.util.FundDetailLauncher.tabAccumulatedNav;
import static com.elveza.android.fund.util.FundDetailLauncher.tabAccumulatedYield;
import static com.elveza.android.fund.util.FundDetailLauncher.tabFundCompany;
import static com.elveza.android.fund.util.FundDetailLauncher.tabNetValue;
import static com.elveza.android.fund.util.FundDetailLauncher.tabPer10kIncome;
import static com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav;

import android.content.Context;

import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.c.d;
import com.github.mikephil.charting.d.b.f;
import com.github.mikephil.charting.data.Entry;

/** 折线图的tag */
class FundDetailLineChartMarkerView extends ChartMarkerView {

    final FundDetailLineChart chart;

    FundDetailLineChartMarkerView(FundDetailLineChart chart, Context context) {
        super(context);
        this.chart = chart;
    }

    @Override
    public void a(
            Entry entry,
            d highlight) {
        // The string that chart.b returns for the entry's x index is reformatted from the
        // yyyy-MM-dd pattern to MM-dd.
        markerText.setText(TextFormatUtil.reformatDate(chart.b(entry.getXIndex()), "yyyy-MM-dd", "MM-dd"));
        // Data set indexes differ by branch: here index 1 comes first, and index 0 supplies both
        // its own e() and its e at the entry's x index.
        if (chart.chartType == tabAccumulatedYield) {
            f dataSet = chart.getData().a(1);
            f lstDataSet = chart.getData().a(0);
            chart.showDualPercent(dataSet.e(), entry, lstDataSet.e(), lstDataSet.e(entry.getXIndex()));
        } else if (chart.chartType == tabUnitNav || chart.chartType == tabAccumulatedNav || chart.chartType == tabNetValue) {
            f lstDataSet = chart.getData().a(0);
            chart.showSingleValue(lstDataSet.e(), entry);
        } else if (chart.chartType == tabFundCompany && chart.detailData.getValues() != null && chart.detailData.getValues().length > 0) {
            chart.showPercentEstimate(entry);
        } else if (chart.chartType == tabPer10kIncome) {
            f dataSet = chart.getData().a(0);
            f lstDataSet = chart.getData().a(1);
            chart.showYearlyPercent(dataSet.e(), dataSet.e(entry.getXIndex()), lstDataSet.e(entry.getXIndex()));
        } else if (chart.chartType == tab7DayAnnualized) {
            f lstDataSet = chart.getData().a(0);
            chart.showYearlyPair(entry, lstDataSet.e(), lstDataSet.e(entry.getXIndex()));
        }
    }

}
