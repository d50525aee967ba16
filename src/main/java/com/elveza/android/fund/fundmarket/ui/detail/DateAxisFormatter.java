/*
 * Formats x-axis labels by reformatting the raw date string from yyyy-MM-dd to MM-dd; the label
 * depends only on the value string, not on the index or the viewport handler.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * x 轴日期显示为 MM-dd
 */
class DateAxisFormatter implements com.github.mikephil.charting.b.g {
    final FundDetailLineChart chart;

    DateAxisFormatter(FundDetailLineChart chart) {
        this.chart = chart;
    }

    @Override
    public String a(String value, int index, com.github.mikephil.charting.f.g viewPortHandler) {
        return TextFormatUtil.reformatDate(value, "yyyy-MM-dd", "MM-dd");
    }
}
