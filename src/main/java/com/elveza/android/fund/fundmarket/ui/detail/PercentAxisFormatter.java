/*
 * Y-axis label formatter that divides the raw value by 1000 and prints it as a two-decimal
 * percent, e.g. 2500 becomes 2.5 before formatting.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.components.YAxis;

class PercentAxisFormatter implements com.github.mikephil.charting.b.h {

    final FundDetailLineChart chart;

    PercentAxisFormatter(FundDetailLineChart chart) {
        this.chart = chart;
    }

    @Override
    public String a(float value, YAxis yAxis) {
        return TextFormatUtil.formatWithUnit(value / 1000f, 2, "%");
    }
}
