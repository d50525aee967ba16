/*
 * Fill formatter that ignores the data set and returns the provider's getYChartMin; BaseLineChart
 * uses it for its fills.
 */
package com.elveza.android.fund.ui.chart;

import com.github.mikephil.charting.b.e;
import com.github.mikephil.charting.d.b.f;

public class YAxisMinFillFormatter implements e {
    @Override
    public float a(f dataSet, com.github.mikephil.charting.d.a.f dataProvider) {
        return dataProvider.getYChartMin();
    }
}
